/*
 * Puts one selectable time range on a ThumbLineView: a left handle marks the start, a right handle
 * marks the end, and a body view between them is sized to the duration. The constructor clamps the
 * range to the min and max durations, reports it, builds the views from the provider, and adds the
 * container to the ThumbLineView. Drag callbacks then keep clipDuration, the two handle offsets,
 * the left margin and the body width in step. On release they report the range to the listener
 * and, in MODE_MOVE, seek the preview. Drags are ignored only in MODE_RESIZE.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.video.thumbline.ThumbLineView;

public class TimelineClip {
    private static final String LOG_TAG = "kv";

    /**
     * The two modes are compared with ==, never combined as bits; mode starts at 0, which matches
     * neither case in setMode or updateAppearance.
     */
    public static final byte MODE_MOVE = 1;
    public static final byte MODE_RESIZE = 1 << 1;

    private ClipListener listener;//实现视频截取的接口

    /**
     * Its time offset is the clip start in ms.
     */
    private TouchDragHandler leftHandle;
    /**
     * Its time offset is the clip end in ms, kept at the left offset plus clipDuration.
     */
    private TouchDragHandler rightHandle;

    /**
     * Read as a color resource id; 0 selects the timeline_bar_active_overlay default.
     */
    private int backgroundColor;

    /**
     * Length of the range in ms; the drag callbacks change it in place.
     */
    public long clipDuration;

    /**
     * 最小截取时间的控制
     */
    private long minDuration = 2000;

    /**
     * 最大截取时间控制
     */
    private long maxDuration = 0;

    /**
     * 截取的容器
     */
    private ViewGroup container;

    private ThumbLineView thumbLineView;

    /**
     * 起始时间
     */
    public long startTime;

    /**
     * 截取的宽度
     */
    private int pixelWidth;

    /**
     * 中间主体
     */
    private View bodyView;

    private ClipViewProvider viewProvider;
    /**
     * Holds MODE_MOVE, MODE_RESIZE or the initial 0.
     */
    private byte mode;

    /**
     * @param thumbLineView view called by
     * @param startTime     in ms
     * @param clipDuration  in ms
     * @param minDuration   in ms
     * @param maxDuration   in ms
     */
    public TimelineClip(ThumbLineView thumbLineView, long startTime, long clipDuration, long minDuration, long maxDuration, ClipViewProvider viewProvider, ClipListener listener) {
        this.thumbLineView = thumbLineView;
        this.startTime = startTime;
        this.clipDuration = clipDuration;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        this.viewProvider = viewProvider;
        this.listener = listener;
        initViews(startTime);
        updateAppearance();
    }

    public View getContainer() {
        return container;
    }

    /**
     * 更新尾巴时间
     */
    public void updateTailMargin() {
        // Moves the left handle, not the right one: the ThumbLineView computes the margin from the
        // handle's time offset. The layout params must be MarginLayoutParams, or the cast fails.
        ViewGroup.MarginLayoutParams tailLP = (ViewGroup.MarginLayoutParams) leftHandle.getView().getLayoutParams();
        int newLeftMargin = thumbLineView.computeLeftMargin(leftHandle);
        tailLP.leftMargin = newLeftMargin;
        leftHandle.getView().setLayoutParams(tailLP);
        Log.d(LOG_TAG, "TailView Margin = " + newLeftMargin + "timeline over" + this);
    }

    /**
     * 是否处于移动状态
     */
    public boolean isMoveMode() {
        return mode == MODE_MOVE;
    }

    /**
     * 设置视频截取的控制模式
     *
     * @param mode
     */
    public void setMode(byte mode) {
        // Both modes give the body the same background; they differ only in whether the handles
        // are shown.
        this.mode = mode;
        switch (mode) {
            case MODE_MOVE:
                rightHandle.show();
                leftHandle.show();
                // 改变clip的背景色
                if (backgroundColor != 0) {
                    bodyView.setBackgroundColor(bodyView.getContext().getResources().getColor(backgroundColor));
                } else {
                    bodyView.setBackgroundColor(bodyView.getContext().getResources().getColor(R.color.timeline_bar_active_overlay));
                }
                break;
            case MODE_RESIZE:
                rightHandle.hide();
                leftHandle.hide();
                // 改变clip的背景色
                if (backgroundColor != 0) {
                    bodyView.setBackgroundColor(bodyView.getContext().getResources().getColor(backgroundColor));
                } else {
                    bodyView.setBackgroundColor(bodyView.getContext().getResources().getColor(R.color.timeline_bar_active_overlay));
                }
                break;
        }
    }

    /**
     * 设置控制滑条的可见与隐藏
     *
     * @param visible
     */
    public void setHandlesVisible(boolean visible) {
        // Only alpha changes, so hidden handles and body keep their layout space.
        if (visible) {
            rightHandle.getView().setAlpha(1f);
            leftHandle.getView().setAlpha(1f);
            bodyView.setAlpha(1f);
        } else {
            rightHandle.getView().setAlpha(0f);
            leftHandle.getView().setAlpha(0f);
            bodyView.setAlpha(0f);
        }
    }

    /**
     * 更新外观
     */
    public void updateAppearance() {
        // update body width
        pixelWidth = thumbLineView.timeToPx(clipDuration);
        // The width comes straight from clipDuration, so the body is resized after any change to
        // the duration.
        ViewGroup.LayoutParams params = bodyView.getLayoutParams();
        params.width = pixelWidth;
        bodyView.setLayoutParams(params);
        // 更改样式
        switch (mode) {
            case MODE_MOVE:
                rightHandle.show();
                leftHandle.show();
                // 改变clip的背景色
                if (backgroundColor != 0) {
                    bodyView.setBackgroundColor(bodyView.getContext().getResources().getColor(backgroundColor));
                } else {
                    bodyView.setBackgroundColor(bodyView.getContext().getResources().getColor(R.color.timeline_bar_active_overlay));
                }
                break;
            case MODE_RESIZE:
                rightHandle.hide();
                leftHandle.hide();
                // 改变clip的背景色
                if (backgroundColor != 0) {
                    bodyView.setBackgroundColor(bodyView.getContext().getResources().getColor(backgroundColor));
                } else {
                    bodyView.setBackgroundColor(bodyView.getContext().getResources().getColor(R.color.timeline_bar_active_overlay));
                }
                break;
        }
    }

    /**
     * 设置截取时间
     *
     * @param duration
     */
    public void setClipDuration(long duration) {
        this.clipDuration = duration;
        // Passes the gap between the wanted end (left offset plus duration) and the right handle's
        // offset, e.g. left 1000, right 4000 and duration 5000 give 2000.
        rightHandle.addTimeOffset(leftHandle.getTimeOffset() + duration - rightHandle.getTimeOffset());
        updateAppearance();
        updateTailMargin();
    }

    /**
     * 初始化视图
     *
     * @param startTime
     */
    private void initViews(long startTime) {
        // The body is created first so that updateAppearance in the constructor can resize it.
        bodyView = viewProvider.createBodyView();
        // A range past maxDuration is cut to end there; a duration below minDuration is then
        // raised to it and the start moved back if needed, e.g. max 10000, min 2000 and start
        // 10000 give start 8000 and duration 2000.
        if (clipDuration + startTime > maxDuration) {
            clipDuration = maxDuration - startTime;
        }
        if (clipDuration < minDuration) {
            clipDuration = minDuration;
            if (startTime + minDuration > maxDuration) {
                startTime = maxDuration - minDuration;
            }
        }
        // Sends the clamped start and duration, which can differ from the ones passed in.
        if (listener != null) {
            // 数据发生变更，通知外部接口变化的参数,方便视频的截取
            listener.onClipChanged(startTime, clipDuration);
        }

        leftHandle = new TouchDragHandler(viewProvider.createLeftHandleView(), startTime);
        rightHandle = new TouchDragHandler(viewProvider.createRightHandleView(), startTime + clipDuration);

        /*
         * 创建截取的容器
         */
        container = viewProvider.createContainerView();
        // The tag lets code holding only the container find its clip.
        container.setTag(this);
        // Handles and body start invisible until setHandlesVisible(true) is called.
        setHandlesVisible(false);
        thumbLineView.addThumbView(container, leftHandle, this);

        bodyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    //通知外部的listener，进行clip处理
                    listener.onClipClicked(TimelineClip.this);
                }
            }
        });

        leftHandle.setCallback(new TouchDragHandler.DragCallback() {
            @Override
            public void onRelease() {
                if (mode == MODE_MOVE) {
                    // The ms offset is cast to int for seekTo.
                    thumbLineView.seekTo((int) leftHandle.getTimeOffset());
                }
                if (listener != null) {
                    // The start reported is the left handle's offset, not the startTime field.
                    listener.onClipChanged(leftHandle.getTimeOffset(), clipDuration);
                }
            }

            /**
             * 移动leftHandle调用的函数/拖动左侧滑动条调用的函数
             * @param deltaX
             */
            @Override
            public void onMove(float deltaX) {
                if (mode == MODE_RESIZE) { //仅在moveMode下响应该操作
                    return;
                }
                long deltaTime = thumbLineView.pxToTime(deltaX);
                // Leftward drags stop at time 0, e.g. offset 300 and delta -500 give -300.
                // Rightward drags stop where the duration reaches minDuration, e.g. duration 3000,
                // min 2000 and delta 1500 give 1000.
                if (deltaTime < 0 && leftHandle.getTimeOffset() + deltaTime < 0) {
                    deltaTime = -leftHandle.getTimeOffset();
                } else if (deltaTime > 0
                        && clipDuration - deltaTime < minDuration) {
                    deltaTime = clipDuration - minDuration;
                }

                if (deltaTime == 0) {
                    return;
                }

                // The start moves by deltaTime and the duration shrinks by the same amount, so the
                // end time stays put.
                clipDuration = clipDuration - deltaTime;
                leftHandle.addTimeOffset(deltaTime);
                if (leftHandle.getView() != null) {
                    ViewGroup.LayoutParams params = leftHandle.getView().getLayoutParams();
                    // updateTailMargin changes this same params object, so reading leftMargin
                    // before and after gives the pixel shift.
                    int lastLeft = ((ViewGroup.MarginLayoutParams) params).leftMargin;
                    updateTailMargin();
                    int newLeft = ((ViewGroup.MarginLayoutParams) params).leftMargin;
                    int dleft = newLeft - lastLeft;
                    leftHandle.getView().setLayoutParams(params);
                    ViewGroup.MarginLayoutParams mparams = (ViewGroup.MarginLayoutParams) bodyView.getLayoutParams();
                    // The body shrinks by the margin shift to keep its right edge fixed, e.g. a
                    // margin going from 100 to 130 takes a width of 300 down to 270. The body's
                    // params must be MarginLayoutParams.
                    mparams.width = mparams.width - dleft;
                    bodyView.setLayoutParams(mparams);
                }
            }
        });

        rightHandle.setCallback(new TouchDragHandler.DragCallback() {
            @Override
            public void onRelease() {
                if (mode == MODE_MOVE) {
                    // 通知timelineview切换预览画面
                    thumbLineView.seekTo((int) rightHandle.getTimeOffset());
                }
                if (listener != null) {
                    listener.onClipChanged(leftHandle.getTimeOffset(), clipDuration);
                }
            }

            /**
             * 移动rightHandle调用的函数/拖动右侧滑动条执行的函数
             * @param deltaX
             */
            @Override
            public void onMove(float deltaX) {
                if (mode == MODE_RESIZE) {
                    return;
                }
                long deltaTime = thumbLineView.pxToTime(deltaX);
                // Rightward drags stop at maxDuration, e.g. end 9000, max 10000 and delta 2500
                // give 1000. Leftward drags keep end minus start at minDuration or more, e.g. left
                // 1000, right 3500, min 2000 and delta -1000 give -500.
                if (deltaTime > 0 &&
                        rightHandle.getTimeOffset() + deltaTime > maxDuration) {
                    deltaTime = maxDuration - rightHandle.getTimeOffset();
                } else if (deltaTime < 0
                        && rightHandle.getTimeOffset() + deltaTime - leftHandle.getTimeOffset() < minDuration) {
                    deltaTime = minDuration + leftHandle.getTimeOffset() - rightHandle.getTimeOffset();
                }
                if (deltaTime == 0) {
                    return;
                }
                clipDuration = clipDuration + deltaTime;
                ViewGroup.LayoutParams mparams = bodyView.getLayoutParams();
                // The width is recomputed from the whole duration rather than shifted by the
                // delta, so rounding does not build up.
                mparams.width = thumbLineView.timeToPx(clipDuration);
                bodyView.setLayoutParams(mparams);

                rightHandle.addTimeOffset(deltaTime);
            }
        });
    }

    /**
     * 视频截取监听
     */
    public interface ClipListener {
        /**
         * 当处于moveMode下，点击截取片段所执行的操作
         *
         * @param clip
         */
        void onClipClicked(TimelineClip clip);

        /**
         * 监听截取时间变化,如拖动和点击
         *
         * @param startTime
         * @param duration
         */
        void onClipChanged(long startTime, long duration);
    }

    /**
     * Supplies the four views a clip needs, and initViews calls each method once. The left
     * handle's view and the body view must carry MarginLayoutParams, which the drag and margin
     * code cast to.
     */
    public interface ClipViewProvider {
        View createBodyView();

        View createLeftHandleView();

        View createRightHandleView();

        ViewGroup createContainerView();
    }
}
