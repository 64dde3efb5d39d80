/*
 * Inflates a layout holding a RecyclerView and a horizontal scroll view and keeps the two scrolled
 * together. Recycler scroll deltas are applied to the scroll view, and touches on the scroll view
 * are fed to the recycler. After each new adapter, the scroll view's content is sized to an
 * estimate of the recycler's total content width, taken from its first two laid-out children.
 */
package com.galvonor.screenrecorder.view.videorange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.qlog.LogHelper;
import com.galvonor.screenrecorder.R;

public class RecyclerAndScrollLayout extends RelativeLayout {
    private static final String TAG = RecyclerAndScrollLayout.class.getSimpleName();
    private RecyclerView recyclerView;
    private HorizontalScrollView scrollView;

    private RelativeLayout topSection;
    private LinearLayout toolsSection;

    private RelativeLayout scrollContentLayout;

    private RecyclerView.Adapter adapter;

    public RecyclerAndScrollLayout(Context context) {
        super(context);
        initViews(context);
    }

    public RecyclerAndScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RecyclerAndScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Attached to this layout, so the findViewById calls below can reach the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_recycler_scroll, this, true);

        recyclerView = findViewById(R.id.rc_list);
        scrollView = findViewById(R.id.hs_scroll);
        scrollContentLayout = findViewById(R.id.ll_scroll_list);

        topSection = findViewById(R.id.section_top);
        toolsSection = findViewById(R.id.section_tools);

        // Keep the scroll view in sync with the recycler view
        attachListeners();
    }

    /**
     * Does nothing without an adapter. The listener removes itself on its first call, so the width
     * is computed once per call after layout.
     */
    public void syncContentWidth() {
        if (adapter == null)
            return;

        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                peekRecyclerView(RecyclerAndScrollLayout.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int ai = peekAdapter(RecyclerAndScrollLayout.this).getItemCount();
                LogHelper.logDebug(getLogTag(), "getItemCount : " + ai);
                ViewGroup rl_scrollcontent = getScrollViewContentLayout();

                ViewGroup.LayoutParams layoutParams = rl_scrollcontent.getLayoutParams();
                View firstView = peekRecyclerView(RecyclerAndScrollLayout.this).getChildAt(0);
                View secondView = peekRecyclerView(RecyclerAndScrollLayout.this).getChildAt(1);
                // With fewer than two children laid out, the content width stays unchanged.
                if (firstView != null && secondView != null) {
                    int v1 = firstView.getMeasuredWidth();
                    int vi = secondView.getMeasuredWidth();
                    // Example: 10 items, first child 100px, second 50px gives 50 * 8 + 100 * 2 =
                    // 600px.
                    layoutParams.width = vi * (ai - 2) + v1 * 2;
                    Log.d(getLogTag(), "layoutParams.width : " + layoutParams.width);
                    rl_scrollcontent.setLayoutParams(layoutParams);
                    rl_scrollcontent.requestLayout();
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void attachListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Deltas are copied only while the recycler is dragging or settling.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    peekScrollView(RecyclerAndScrollLayout.this).scrollBy(dx, dy);
                }
            }
        });

        // Every touch on the scroll view is passed to the recycler and consumed, so the scroll
        // view moves only by following the recycler's deltas.
        scrollView.setOnTouchListener((v, event1) -> forwardTouchEvent(v, event1));
    }

    private boolean forwardTouchEvent(View v, MotionEvent event) {
        peekRecyclerView(this).onTouchEvent(event);
        return true;
    }

    /**
     * @return true << last item of recycler view displayed
     */
    public boolean isLastItemVisible() {
        boolean isLastItemVisible = false;
        // Requires a LinearLayoutManager. With zero items both sides are -1, so an empty list
        // counts as showing its last item.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int visibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
        int totalItemCount = manager.getItemCount();
        if (visibleItemPosition == totalItemCount - 1) {
            isLastItemVisible = true;
        }
        return isLastItemVisible;
    }

    /**
     * Moves the list and the scroll bar back to their start.
     */
    public void resetScroll() {
        // Both views are reset together so they stay aligned.
        recyclerView.scrollToPosition(0);
        scrollView.scrollTo(0, 0);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public HorizontalScrollView getScrollView() {
        return scrollView;
    }

    public ViewGroup getScrollViewContentLayout() {
        return scrollContentLayout;
    }

    public void setRecyclerViewAdapter(RecyclerView.Adapter pAdapter) {
        this.adapter = pAdapter;
        recyclerView.setAdapter(this.adapter);
        // Resizes the scroll content once the new adapter's items are laid out.
        syncContentWidth();
    }

    /**
     * Static accessors used from the anonymous listeners to reach this instance's fields.
     */
    private static RecyclerView.Adapter peekAdapter(RecyclerAndScrollLayout thisz) {
        return thisz.adapter;
    }

    private static RecyclerView peekRecyclerView(RecyclerAndScrollLayout thisz) {
        return thisz.recyclerView;
    }

    private static String getLogTag() {
        return TAG;
    }

    private static HorizontalScrollView peekScrollView(RecyclerAndScrollLayout thisz) {
        return thisz.scrollView;
    }
}
