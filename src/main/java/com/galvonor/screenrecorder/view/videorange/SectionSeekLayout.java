/*
 * Shows a horizontally scrolling strip of video thumbnails, one per whole second of the possibly
 * trimmed clip, between two half-screen blank spacers. The user seeks by scrolling the strip and
 * can mark labelled sections over it. Timeline pixel x maps linearly to time as x * duration /
 * ((itemCount - 2) * ITEM_WIDTH). Section views sit in the scroll view's content layout, offset by
 * the leading half-screen spacer. A shared overlay of rear handle, body and front handle tracks
 * the section in currentSectionId; dragging the overlay moves or resizes that section and reports
 * its times through SeekListener. setVideo must run first because it creates the section map, the
 * layout params, the touch listeners and the adapter; setTrim may run before it, and setVideo then
 * reapplies the stored trim.
 */
package com.galvonor.screenrecorder.view.videorange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.qlog.LogHelper;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.SectionThumbBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimensionUtils;
import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 分段进度控制组件
 */
public class SectionSeekLayout extends RelativeLayout {

    private static final String TAG = SectionSeekLayout.class.getSimpleName();
    private static final int SECOND_MS = 1000;
    /**
     * Width in pixels of each thumbnail cell; the time mapping treats (itemCount - 2) * ITEM_WIDTH
     * as the full timeline width, so a 10 s clip spans 1200 px.
     */
    private static final int ITEM_WIDTH = 120;
    /**
     * In auto mode, scroll events report no seek times. A user drag switches to passive mode,
     * which then reports every scroll as a seek until setScrollAuto is called.
     */
    private static final String SCROLL_AUTO = "scroll_auto";
    private static final String SCROLL_PASSIVE = "scroll_passive";
    private final Context context;
    private final View toolsView;
    private final RelativeLayout sectionTop;
    private final ImageView rearHandle;
    private final TextView bodyView;
    private final ImageView frontHandle;
    private final int screenWidth;
    private final RecyclerAndScrollLayout recyclerAndScroll;
    private int itemCount = 0;
    /**
     * Last settled scroll offset of the overlay scroll view, clamped to the timeline width; touch
     * handlers add it to raw screen x to get content coordinates.
     */
    private int lastX = 0;
    private ThumbnailAdapter adapter;
    private HorizontalScrollView horizontalScrollView;
    private SparseArray<SectionInfo> sectionInfoList;
    private ArrayList<SectionThumbBean> sectionThumbBeanList;
    private FrameLayout.LayoutParams topParams;
    private ViewGroup.LayoutParams bodyParams;
    private String path;
    /**
     * Id of the section the handle overlay edits; stays -1 until startSeek3 runs.
     */
    private int currentSectionId = -1;
    /**
     * Length in ms of the trimmed range shown on the strip, while mOriginDuration keeps the full
     * video length.
     */
    private long duration;
    private int rearWidth;
    private int frontWidth;
    private int bodyMinLeft;
    private float originX;
    private int rightBorder;
    private SeekListener listener;
    private RelativeLayout contentLayout;
    /**
     * Left limit for the overlay's margin during drags, set once a section is laid out so the rear
     * handle ends at the start of the timeline.
     */
    private int minLeft;
    /**
     * Right limit in content pixels for the overlay's right edge during drags; setVideo starts it
     * at the screen width and addToLayout recomputes it from the content width.
     */
    private int totalWidth;
    private int maxOffset;
    private String scrollMode = SCROLL_AUTO;
    /**
     * Trim bounds in ms of the original video; range callbacks add trimStart so listeners get
     * original-video times.
     */
    private long trimStart;
    private long trimEnd;
    private long mOriginDuration;
    private int trimStartSec;

    public SectionSeekLayout(Context context) {
        this(context, null);
    }

    public SectionSeekLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public SectionSeekLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        screenWidth = screen.widthPixels;
        LayoutInflater.from(context).inflate(R.layout.view_section_seek, this, true);
        recyclerAndScroll = findViewById(R.id.layout_recycler_and_scroll);
        sectionTop = recyclerAndScroll.findViewById(R.id.section_top);
        toolsView = recyclerAndScroll.findViewById(R.id.section_tools);
        rearHandle = recyclerAndScroll.findViewById(R.id.seek_rear);
        bodyView = recyclerAndScroll.findViewById(R.id.seek_body);
        frontHandle = recyclerAndScroll.findViewById(R.id.seek_front);
        // A tap that reaches the root view hides the tools and deselects the current section.
        findViewById(R.id.section_seek_root).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTools();
            }
        });
    }

    /**
     * Acts only when the tools are VISIBLE, so the INVISIBLE state left by removeSections does not
     * fire onSectionDeselected.
     */
    private void hideTools() {
        if (toolsView.getVisibility() == VISIBLE) {
            toolsView.setVisibility(GONE);
            if (listener != null) {
                listener.onSectionDeselected(currentSectionId);
            }
        }
    }

    private void initThumbs() {
        LogHelper.log(TAG, "initThumbsList()");
        // One thumbnail entry per timeline cell, leaving out the two spacer cells.
        int totalItem = itemCount - 2;
        // interval is in microseconds, the unit Glide's frame option takes: ms per cell times
        // 1000. For duration 10500 and 10 cells, 10500 / 10 * 1000 gives 1050000, so cell i shows
        // the frame at i * 1.05 s.
        int interval = (totalItem <= 0 ? SECOND_MS : (int) (duration / totalItem * SECOND_MS));
        // 准备数据
        if (this.sectionThumbBeanList == null) {
            this.sectionThumbBeanList = new ArrayList<>();
        } else {
            this.sectionThumbBeanList.clear();
        }
        // Starting at trimStartSec moves the frames into the trimmed part of the original video;
        // with trimStartSec 5 and the interval above, the first cell shows the frame at 5.25 s.
        for (int i = trimStartSec; i < trimStartSec + totalItem; i++) {
            sectionThumbBeanList.add(new SectionThumbBean(null, (long) i * interval, true));
        }
        LogHelper.log(TAG, "mItemCount : " + itemCount);
        LogHelper.log(TAG, "sectionThumbBeanList.size : " + sectionThumbBeanList.size());
    }

    private void initRecycler() {
        adapter = new ThumbnailAdapter();
        recyclerAndScroll.setRecyclerViewAdapter(adapter);
        horizontalScrollView = recyclerAndScroll.getScrollView();
        contentLayout = (RelativeLayout) recyclerAndScroll.getScrollViewContentLayout();
        horizontalScrollView.setSmoothScrollingEnabled(true);
        RecyclerView recyclerView = recyclerAndScroll.getRecyclerView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int state = recyclerView.getScrollState();
                // A user drag while in auto mode flips to passive and signals seek start once;
                // later drags in passive mode do not repeat it.
                if (scrollMode.equals(SCROLL_AUTO)) {
                    if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrollMode = SCROLL_PASSIVE;
                        notifySeekStart();
                    }
                }
                // Records the settled offset so drags and new sections use content coordinates,
                // clamped to the range from 0 to the timeline width.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止
                    lastX = recyclerAndScroll.getScrollView().getScrollX();
                    if (lastX < 0) {
                        lastX = 0;
                    }
                    int maxScrollX = (itemCount - 2) * ITEM_WIDTH;
                    if (lastX > maxScrollX) {
                        lastX = maxScrollX;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Seek time comes from the scroll view's current offset rather than dx, so only
                // passive mode (a user drag or setScrollPassive) drives onSeekTime.
                if (scrollMode.equals(SCROLL_PASSIVE)) {
                    if (lastX < 0) {
                        lastX = 0;
                    }
                    int maxScrollX = (itemCount - 2) * ITEM_WIDTH;
                    if (lastX > maxScrollX) {
                        lastX = maxScrollX;
                    }

                    int leftLength = recyclerAndScroll.getScrollView().getScrollX();
                    dispatchSeekTime(leftLength);
                }
            }
        });
    }

    /**
     * Maps a content offset to ms within the trimmed range as left * duration / timeline width,
     * clamped to the range 0 to duration. With duration 10000 and itemCount 12, left 600 gives 600
     * * 10000 / 1200 = 5000. With itemCount 2 the float divisor is zero, and the cast and clamps
     * turn the resulting infinite or NaN quotient into duration or 0.
     */
    private void dispatchSeekTime(int left) {
        long dTime = (long) ((left * this.duration / (float) ((itemCount - 2) * ITEM_WIDTH)));
        if (dTime < 0) {
            dTime = 0;
        }
        if (dTime > this.duration) {
            dTime = this.duration;
        }
        if (listener != null) {
            listener.onSeekTime(dTime);
        }
    }

    /**
     * Resizes the current section from its right edge; the left edge stays at bodyMinLeft, the
     * body's left edge recorded on ACTION_DOWN.
     */
    private void onFrontHandleTouch(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                notifySeekStart();
                // originX is the touch offset inside the handle, so rawX - originX is the handle's
                // left edge in screen x.
                originX = event.getX();
                rearWidth = rearHandle.getWidth();
                frontWidth = frontHandle.getWidth();
                bodyMinLeft = topParams.leftMargin + rearWidth;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Adding lastX turns the screen x into content x; the clamps keep the body width
                // non-negative and the front handle inside totalWidth.
                int currentX = (int) (event.getRawX() - originX) + lastX;
                if (currentX < bodyMinLeft) {
                    currentX = bodyMinLeft;
                }
                if (currentX > totalWidth - frontWidth) {
                    currentX = totalWidth - frontWidth;
                }
                int offset = currentX - bodyMinLeft;
                bodyParams.width = offset;
                bodyView.setLayoutParams(bodyParams);
                // Passes the body's measured width, which comes from the latest layout pass,
                // together with the unchanged left edge.
                updateSectionLayout(bodyView.getMeasuredWidth(), bodyMinLeft);
                break;
            }
        }
    }

    /**
     * Moves the whole overlay and its section without changing the section's width.
     */
    private void onBodyTouch(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                notifySeekStart();
                rearWidth = rearHandle.getWidth();
                frontWidth = frontHandle.getWidth();
                // Adding rearWidth turns the touch x inside the body into an offset from the
                // overlay's left edge, since the body sits to the right of the rear handle.
                originX = event.getX() + rearWidth;
                // 后标不可越过此坐标
                maxOffset = rearWidth + bodyParams.width + frontWidth;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The clamps keep the rear handle right of the timeline start and the full overlay
                // width within totalWidth.
                int currentX = (int) (event.getRawX() - originX) + lastX;
                if (currentX < minLeft) {
                    currentX = minLeft;
                }
                if (currentX > totalWidth - maxOffset) {
                    currentX = totalWidth - maxOffset;
                }
                topParams.leftMargin = currentX;
                sectionTop.setLayoutParams(topParams);
                int leftBorder = currentX;// 左边界等于当前布局的x坐标
                // The section's left is the overlay margin plus the rear handle width, matching
                // how addToLayout placed the overlay.
                updateSectionLayout(bodyView.getMeasuredWidth(), leftBorder + rearWidth);
                break;
            }
        }
    }

    private void notifySeekStart() {
        if (listener != null) {
            listener.onSeekStart();
        }
    }

    /**
     * Resizes the section from its left edge while the right edge stays at rightBorder, fixed on
     * ACTION_DOWN.
     */
    private void onRearHandleTouch(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // 分段开始将被圈定
                notifySeekStart();
                rearWidth = rearHandle.getWidth();
                rightBorder = topParams.leftMargin + rearWidth + bodyParams.width;
                originX = event.getX();
                LogHelper.log(TAG, "mRearWidth:" + rearWidth);
                LogHelper.log(TAG, "mRightBorder:" + rightBorder);
                LogHelper.log(TAG, "mOriginX:" + originX);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int currentX = (int) (event.getRawX() - originX) + lastX;
                if (currentX < minLeft) {
                    currentX = minLeft;
                }
                // This clamp keeps the body width at zero or more. For example, rightBorder 900,
                // rearWidth 40 and currentX 500 give a body 360 px wide.
                if (currentX > rightBorder - rearWidth) {
                    currentX = rightBorder - rearWidth;
                }
                topParams.leftMargin = currentX;
                sectionTop.setLayoutParams(topParams);
                int bodyWidth = rightBorder - currentX - rearWidth;
                bodyParams.width = bodyWidth;
                bodyView.setLayoutParams(bodyParams);
                int leftBorder = currentX;
                updateSectionLayout(bodyView.getMeasuredWidth(), leftBorder + rearWidth);
                break;
            }
        }
    }

    /**
     * Re-reports every section after a trim change, shifting the stored times by trimStart and
     * clamping them to the range 0 to mOriginDuration; the stored SectionInfo times stay relative
     * to the trimmed range.
     */
    private void notifySectionRanges() {
        if (sectionInfoList == null || sectionInfoList.size() <= 0) {
            return;
        }
        for (int i = 0; i < sectionInfoList.size(); i++) {
            int key = sectionInfoList.keyAt(i);
            SectionInfo sectionInfo = sectionInfoList.get(key);
            if (sectionInfo == null) {
                continue;
            }
            if (listener != null) {
                long startTime = sectionInfo.startTime;
                long endTime = sectionInfo.endTime;
                // 最终的剪切起始时间为：剪切时间+选中的分段区域时间
                if (trimStart > 0) {
                    startTime = sectionInfo.startTime + trimStart;
                    endTime = sectionInfo.endTime + trimStart;
                }
                if (startTime < 0) {
                    startTime = 0;
                }
                if (endTime > mOriginDuration) {
                    endTime = mOriginDuration;
                }
                listener.onSectionRangeChanged(sectionInfo.id, startTime, endTime);
            }
        }
    }


    /**
     * Applies a new width and left margin to the current section's view, found by its id tag, then
     * recomputes the section's times from pixels.
     */
    private void updateSectionLayout(int width, int left) {
        View sectionView = contentLayout.findViewWithTag(currentSectionId);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sectionView.getLayoutParams();
        params.width = width;
        params.leftMargin = left;
        sectionView.setLayoutParams(params);
        sectionView.requestLayout();
        SectionInfo sectionInfo = sectionInfoList.get(currentSectionId);
        if (sectionInfo != null) {
            sectionInfo.leftMargin = left;
            sectionInfo.width = width;
            // Subtracting half the screen removes the leading spacer cell. With screenWidth 1080,
            // left 840 and width 360, start is 300 and end is 660; with duration 10000 on a 1200
            // px timeline that is 2500 to 5500 ms.
            int start = left - screenWidth / 2;
            int end = start + width;
            LogHelper.log(TAG, "mLastX : " + lastX);
            LogHelper.log(TAG, "start : " + start);
            LogHelper.log(TAG, "end : " + end);
            // This local timeline width differs from the totalWidth field, which is the drag limit
            // in content pixels.
            int totalWidth = (itemCount - 2) * ITEM_WIDTH;
            long startTime = start * duration / (long) totalWidth;
            long endTime = end * duration / (long) totalWidth;
            LogHelper.log(TAG, "startTime : " + startTime);
            LogHelper.log(TAG, "endTime : " + endTime);
            sectionInfo.startTime = startTime;
            sectionInfo.endTime = endTime;
            if (listener != null) {
                // Times are shifted into original-video time by trimStart only when some trim is
                // set.
                if (trimStart + trimEnd > 0) {
                    listener.onSectionRangeChanged(currentSectionId, startTime + trimStart, endTime + trimStart);
                } else {
                    listener.onSectionRangeChanged(currentSectionId, startTime, endTime);
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setVideo(long duration, String path) {
        // 视频文件真实时长
        LogHelper.log(TAG, "duration : " + duration);
        LogHelper.log(TAG, "path : " + path);
        // mOriginDuration must be set before setTrim, which returns early while it is 0; a trim
        // stored earlier is applied here and sets this.duration.
        mOriginDuration = duration;
        if (trimStart + trimEnd > 0) {
            setTrim(trimStart, trimEnd);
        }
        // Falls back to the full length only when no trimmed duration is set yet.
        if (this.duration <= 0) {
            this.duration = duration;
        }

        this.path = path;
        // Drag limits start at the screen edges until addToLayout recomputes them from real sizes.
        this.minLeft = 0;
        this.totalWidth = screenWidth;
        this.sectionInfoList = new SparseArray<>();
        // The two extra cells are the half-screen spacers at each end; 10500 ms gives 10
        // thumbnails and 12 items.
        this.itemCount = (int) (this.duration / SECOND_MS) + 2;
        initThumbs();

        // These params are shared and changed by every drag handler and by addToLayout.
        topParams = (FrameLayout.LayoutParams) sectionTop.getLayoutParams();
        bodyParams = bodyView.getLayoutParams();

        rearHandle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Disallowing interception on the scroll view and its parents keeps the gesture on
                // the handle, so the drag edits the section instead of scrolling.
                horizontalScrollView.requestDisallowInterceptTouchEvent(true);
                onRearHandleTouch(event);
                return true;
            }
        });
        bodyView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                horizontalScrollView.requestDisallowInterceptTouchEvent(true);
                onBodyTouch(event);
                return true;
            }
        });
        frontHandle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                horizontalScrollView.requestDisallowInterceptTouchEvent(true);
                onFrontHandleTouch(event);
                return true;
            }
        });
        // initRecycler runs last; it assigns horizontalScrollView, which the touch listeners above
        // read only when a touch arrives.
        initRecycler();
    }

    /**
     * Removes each listed section's view and map entry, skipping unknown ids, then makes visible
     * tools INVISIBLE without calling onSectionDeselected.
     */
    public void removeSections(List<Integer> list) {
        for (int i = 0; i < list.size(); i++) {
            int id = list.get(i);
            SectionInfo sectionInfo = sectionInfoList.get(id);
            if (sectionInfo != null) {
                LogHelper.log(TAG, "删除 : " + sectionInfo.view.getText());
                contentLayout.removeView(sectionInfo.view);
                sectionInfoList.remove(id);
                sectionInfoList.delete(id);
            }
        }
        if (toolsView.getVisibility() == VISIBLE) {
            toolsView.setVisibility(INVISIBLE);
        }
    }

    public boolean isToolsVisible() {
        return toolsView.getVisibility() == VISIBLE;
    }

    public void setTrim(long trimStart, long trimEnd) {
        // The unchanged-trim shortcut applies only once itemCount is set, so the first call from
        // setVideo still rebuilds everything.
        if (this.itemCount > 0 && trimStart == this.trimStart && trimEnd == this.trimEnd) {
            // 无剪切变化，不刷新
            return;
        }
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
        if (this.mOriginDuration == 0) {
            // 视频源不存在
            return;
        }
        // 刷新滑动条重绘缩略图等
        this.duration = mOriginDuration - (mOriginDuration - trimEnd);
        this.duration = duration - trimStart;
        LogHelper.log(TAG, "剪切后的视频长度 : " + this.duration);
        this.itemCount = (int) (duration / SECOND_MS) + 2;
        LogHelper.log(TAG, "itemCount : " + this.itemCount);
        this.trimStartSec = (int) (trimStart / SECOND_MS);
        initThumbs();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        // Returns the strip to the trimmed start and reports seek time 0 within the trimmed range.
        if (this.recyclerAndScroll != null && this.recyclerAndScroll.getScrollView() != null) {
            // 滑动条归零
            this.recyclerAndScroll.resetScroll();
            LogHelper.log(TAG, "getScrollX" + recyclerAndScroll.getScrollView().getScrollX());
            this.recyclerAndScroll.getRecyclerView().scrollBy(-recyclerAndScroll.getScrollView().getScrollX(), 0);
            this.recyclerAndScroll.getScrollView().scrollTo(0, 0);
            dispatchSeekTime(0);
        }
        notifySectionRanges();
    }

    /**
     * 滑动条滑动到指定时间
     */
    public void scrollToTime(long time) {
        hideTools();
        // Converts ms to content pixels, the inverse of dispatchSeekTime: 2500 ms of 10000 on a
        // 1200 px timeline is 300.
        int dp = (int) (((float) time) * ((itemCount - 2) * ITEM_WIDTH) / duration);
        if (horizontalScrollView != null && dp != horizontalScrollView.getScrollX()) {
            if (recyclerAndScroll.getScrollView() != null) {
                int dX = dp - recyclerAndScroll.getScrollView().getScrollX();
                // Scrolls the recycler by the distance from the scroll view's offset; onScrolled
                // reports seek times for this only in passive mode.
                recyclerAndScroll.getRecyclerView().smoothScrollBy(dX, 0);
            }
        }
    }

    /**
     * Selects section id. A new section is created at the centre line; an existing one gets its
     * view rebuilt with the new text. The section's range is then reported.
     */
    public void startSeek3(int id, String text) {
        LogHelper.log(TAG, "startSeek() id : " + id + " text : " + text);
        notifySeekStart();
        currentSectionId = id;
        // 找旧的
        SectionInfo sectionInfo = sectionInfoList.get(id);
        if (sectionInfo != null) {
            // An existing section keeps its geometry and times; its TextView is replaced so the
            // label and the click handler use the new text.
            this.contentLayout.removeView(sectionInfo.view);
            int left = sectionInfo.leftMargin;
            sectionInfo.text = text;
            sectionInfo = new SectionInfo(currentSectionId, text, left, sectionInfo.width, sectionInfo.startTime, sectionInfo.endTime);
            sectionInfoList.remove(currentSectionId);
        } else {
            // A new section starts at the centre line, whose content x is screenWidth / 2 + lastX
            // for the view and lastX for the timeline pixel.
            int startX = lastX;
            int start = screenWidth / 2 + lastX;
            // The default width is three cells for clips over 3 s, otherwise one cell.
            int defaultWidth = duration > 3000 ? ITEM_WIDTH * 3 : ITEM_WIDTH;
            int end = lastX + defaultWidth;
            // 判断是否超出屏幕
            if (recyclerAndScroll.isLastItemVisible()) {
                start -= defaultWidth;
                end = lastX;
                startX = end - defaultWidth;
            }
            LogHelper.log(TAG, "mLastX : " + lastX);
            LogHelper.log(TAG, "start : " + startX);
            LogHelper.log(TAG, "end : " + end);
            int totalWidth = (itemCount - 2) * ITEM_WIDTH;
            // With an empty timeline no section is created, so only the seek start and the current
            // id change.
            if (totalWidth > 0) {
                long startTime = startX * duration / (long) totalWidth;
                long endTime = end * duration / (long) totalWidth;
                LogHelper.log(TAG, "startTime : " + startTime);
                LogHelper.log(TAG, "endTime : " + endTime);
                sectionInfo = new SectionInfo(currentSectionId, text, start, defaultWidth, startTime, endTime);
            }
        }

        // Stored under the current id, then added to the layout, which shows the tools and moves
        // the handle overlay onto it.
        if (sectionInfo != null) {
            sectionInfoList.put(currentSectionId, sectionInfo);
            sectionInfo.addToLayout();
            if (listener != null) {
                if (trimStart + trimEnd > 0) {
                    listener.onSectionRangeChanged(currentSectionId, sectionInfo.startTime + trimStart, sectionInfo.endTime + trimStart);
                } else {
                    listener.onSectionRangeChanged(currentSectionId, sectionInfo.startTime, sectionInfo.endTime);
                }
            }
        }
    }

    public void setScrollAuto() {
        scrollMode = SCROLL_AUTO;
    }

    public void setScrollPassive() {
        scrollMode = SCROLL_PASSIVE;
    }

    public void setOnSectionSeekListener(SeekListener listener) {
        this.listener = listener;
    }

    /**
     * Changing the path reloads the thumbnails through the adapter; the thumbnail list itself does
     * not depend on the path.
     */
    public void setVideoPath(String path) {
        this.path = path;
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Range callbacks give times in the original video, shifted by trimStart, while onSeekTime
     * gives a time within the trimmed range starting at 0.
     */
    public interface SeekListener {
        // 取消了点击分段
        void onSectionDeselected(int id);

        // 分段修改或开始拖拽
        void onSectionRangeChanged(int id, long start, long end);

        // 滑动条拖拽开始
        void onSeekStart();

        // 滑动条拖拽改变
        void onSeekTime(long position);

        // 分段删除
        void onSectionRemoved(int id);

        // 点击了分段
        void onSectionClicked(int id);
    }

    /**
     * Holds one section's geometry in content pixels and its times in ms within the trimmed range.
     * It also owns the section's label TextView, tagged with the id so updateSectionLayout can
     * find it.
     */
    public class SectionInfo {
        public int id;
        public TextView view;
        public int leftMargin;
        public int width;
        public int height;
        public String text;
        public long startTime;
        public long endTime;

        public SectionInfo(int id, String text, int leftMargin, int width, long startTime, long endTime) {
            this.id = id;
            this.text = text;
            this.leftMargin = leftMargin;
            this.width = width;
            // The height is the overlay's current height, so it is 0 if the overlay has not been
            // laid out yet.
            this.height = sectionTop.getHeight();
            this.startTime = startTime;
            this.endTime = endTime;
            view = new TextView(context);
            view.setTag(id);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setSingleLine(true);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTextColor(Color.parseColor("#ffffff"));
            view.setPadding(DimensionUtils.dpToPx(2.0F), 0, 0, 0);
            view.setText(text);
            view.setBackgroundColor(Color.parseColor("#80f44338"));
            // The click handler captures the id and text passed to this constructor.
            view.setOnClickListener(v -> SectionInfo.this.onSectionClick(id, text, v));
        }

        /**
         * A tap while the tools show deselects the section. Otherwise the section becomes current
         * through startSeek3, which rebuilds this SectionInfo, and the listener is told.
         */
        private void onSectionClick(int id, String text, View v) {
            if (isToolsVisible()) {
                hideTools();
            } else {
                startSeek3(id, text);
                if (listener != null) {
                    listener.onSectionClicked(id);
                }
            }
        }

        public void addToLayout() {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.width, this.height);
            params.leftMargin = this.leftMargin;
            contentLayout.addView(this.view, params);
            // 要让布局绘制完成后再取宽高
            toolsView.setVisibility(VISIBLE);
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so the positioning runs once per
                    // addToLayout.
                    contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int rearWidth = rearHandle.getMeasuredWidth();
                    // Places the overlay so the rear handle sits just left of the section and the
                    // body matches the section's width.
                    topParams.leftMargin = leftMargin - rearWidth;
                    sectionTop.setLayoutParams(topParams);
                    bodyParams.width = SectionInfo.this.width;
                    bodyView.setLayoutParams(bodyParams);
                    // minLeft puts the rear handle's right edge at the timeline start; totalWidth
                    // is the content width less half a screen, plus the rear width.
                    minLeft = screenWidth / 2 - rearWidth;
                    totalWidth = contentLayout.getMeasuredWidth() - screenWidth / 2 + rearWidth;
                }
            });
        }

        @Override
        public String toString() {
            return "SectionInfo{" +
                    "id=" + id +
                    ", leftMargin=" + leftMargin +
                    ", width=" + width +
                    ", height=" + height +
                    ", startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", view=" + view +
                    ", text='" + text + '\'' +
                    '}';
        }
    }

    /**
     * Binds itemCount cells. The first and last are blank half-screen spacers, so time 0 and the
     * end can reach the screen centre; each middle cell shows sectionThumbBeanList[position - 1].
     */
    public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {
        @NotNull
        @Override
        public ThumbnailViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_thumbnail, null);
            return new ThumbnailViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ThumbnailAdapter.ThumbnailViewHolder holder, int position) {
            ViewGroup.LayoutParams params = holder.thumbnail.getLayoutParams();
            if (position == 0 || position == itemCount - 1) {
                // 首尾各塞半个屏的空布局
                params.width = screenWidth / 2;
                holder.thumbnail.setLayoutParams(params);
                holder.thumbnail.setImageBitmap(null);
            } else {
                params.width = ITEM_WIDTH;
                holder.thumbnail.setLayoutParams(params);
                SectionThumbBean thumb = sectionThumbBeanList.get(position - 1);
                long time = thumb.getFrameIndexTime();
                // Glide decodes the frame at the bean's time, in microseconds, from the video at
                // path; cells are rebound when setVideoPath or setTrim notifies the adapter.
                Glide.with(getContext())
                        .applyDefaultRequestOptions(new RequestOptions().frame(time))
                        .load(path)
                        .into(holder.thumbnail);
            }
            // Only taps on the spacer cells have an effect: they hide the tools.
            holder.thumbnail.setOnClickListener(v -> onThumbClick(position, v));
        }

        private void onThumbClick(int position, View v) {
            if (position == 0 || position == itemCount - 1) {
                hideTools();
            }
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;

            public ThumbnailViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.thumbnail);
            }
        }
    }
}
