package qcom.common.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A banner: pages of a LoopPagerAdapter that advance by themselves (wrapping to the first after the
 * last) while playing, with a row of dots (the hint) for the current page.
 */
public class BannerView extends RelativeLayout {
    private static final int DOT_SIZE_DP = 6;

    public interface OnBannerClickListener {
        void onClick(int position);
    }

    private final ViewPager pager;
    private final LinearLayout hint;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoopPagerAdapter adapter;
    private OnBannerClickListener clickListener;
    private int playDelay = 3000;
    private boolean playing;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (playing && count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, playDelay);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        hint = new LinearLayout(context);
        hint.setOrientation(LinearLayout.HORIZONTAL);
        hint.setGravity(Gravity.CENTER);
        LayoutParams hintParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        hintParams.addRule(ALIGN_BOTTOM, pager.getId());
        addView(hint, hintParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHint(position);
            }
        });
    }

    public void setAdapter(LoopPagerAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        hint.removeAllViews();
        int size = (int) (DOT_SIZE_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            hint.addView(dot, params);
        }
        updateHint(pager.getCurrentItem());
    }

    /**
     * 0 left, 1 centre, 2 right.
     */
    public void setHintGravity(int gravity) {
        hint.setGravity((gravity == 0 ? Gravity.START : gravity == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL)
                | Gravity.CENTER_VERTICAL);
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        hint.setPadding(left, top, right, bottom);
    }

    public void setPlayDelay(int delayMillis) {
        this.playDelay = delayMillis;
    }

    public void startPlay() {
        stopPlay();
        playing = true;
        handler.postDelayed(advance, playDelay);
    }

    public void stopPlay() {
        playing = false;
        handler.removeCallbacks(advance);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
    }

    void onItemClick(int position) {
        if (clickListener != null) {
            clickListener.onClick(position);
        }
    }

    private void updateHint(int current) {
        for (int i = 0; i < hint.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
            hint.getChildAt(i).setBackground(dot);
        }
    }
}
