/*
 * Shows a horizontal strip of video frame thumbnails in a RecyclerView, with a fixed centre line
 * and draggable clip overlays laid on top. The full strip width (thumb count times thumb width)
 * stands for the whole video duration, and time and pixels are converted on that scale. Scroll
 * deltas add up in scrollOffset, which becomes currentPosition and is reported to the callback
 * through a main-looper Handler. seekTo works the other way: it posts a message that scrolls by
 * the gap between the target pixel and the current offset. bind must run before seeking, scrolling
 * or creating clips, because those paths read config.
 */
package com.galvonor.screenrecorder.view.video.thumbline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceUtils;
import unnamed.ThumbLineConfig;
import unnamed.ThumbLineViewAdapter;
import unnamed.TimelineClip;
import unnamed.TouchDragHandler;

/** Video thumb view，support drag handle。 */
public class ThumbLineView extends FrameLayout {
  private static final String TAG = "ThumbLineView";
  /**
   * Message codes the handler dispatches on; every message also carries a position under
   * KEY_POSITION.
   */
  private static final int MSG_SEEK = 1, MSG_SCROLL = 2, MSG_SCROLL_IDLE = 3;
  private static final String KEY_POSITION = "position";
  private static final String KEY_SEEK_PERCENT = "seek_percent";
  private static final String KEY_NEED_CALLBACK = "need_callback";
  private RecyclerView recyclerView;
  private ThumbLineViewAdapter adapter;
  private ThumbLineConfig config;
  private boolean touching = false;
  private ThumbLineCallback callback;
  /**
   * Index into thumbs of the selected clip, or -1 for none; the remove methods shift it down when
   * an earlier clip is removed.
   */
  private int selectedIndex = -1;
  private int padding; // vertical padding
  private List<TimelineClip> thumbs = new ArrayList<>();
  public int scrollState;
  /**
   * Playback position in the config's duration units, written both by seekTo and by onScrolled.
   */
  public volatile int currentPosition;
  /**
   * Full strip width in pixels, computed lazily; zero means not computed yet.
   */
  public float cachedWidth;
  /**
   * Sum of all dx values seen in onScrolled, i.e. how far in pixels the strip has scrolled from
   * its start.
   */
  public float scrollOffset;
  /**
   * Runs the callback and the seek scrolls on the main thread; the idle and scrolling cases call
   * callback directly, so bind must have set it.
   */
  private Handler handler =
      new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          int position = msg.getData().getInt(KEY_POSITION);
          switch (msg.what) {
            case MSG_SCROLL_IDLE:
              callback.onScrollIdle(position);
              break;
            case MSG_SCROLL:
              callback.onScrolling(position);
              break;
            case MSG_SEEK:
              float seekPercent = msg.getData().getFloat(KEY_SEEK_PERCENT);
              scrollToPercent(seekPercent);
              break;
          }
        }
      };

  public ThumbLineView(@NonNull Context context) {
    this(context, null);
  }

  public ThumbLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ThumbLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    // A 6dp margin above and below the list; updateHeight adds twice this to the thumb height.
    padding = DeviceUtils.dpToPx(getContext(), 6);
    recyclerView = new RecyclerView(getContext());
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    params.setMargins(0, padding, 0, padding);
    recyclerView.setLayoutParams(params);
    recyclerView.setLayoutManager(
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    // A 2dp white line centred over the list marks the current position; it is added after the
    // list, so it draws on top.
    View indicator = new View(getContext());
    int width = DeviceUtils.dpToPx(getContext(), 2);
    indicator.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    indicator.setBackgroundColor(getResources().getColor(R.color.color_white));
    addView(recyclerView);
    addView(indicator);
  }

  /**
   * Changes the existing layout params in place, so the view must already have params; the new
   * height applies on the next layout pass.
   */
  private void updateHeight() {
    ViewGroup.LayoutParams params = getLayoutParams();
    params.height = config.getThumbHeight() + padding * 2;
  }

  private void notifyScrollIdle(int newState) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // Once scrolling stops, each clip recomputes its tail margin against the final offset.
      for (TimelineClip thumb : thumbs) thumb.updateTailMargin();
    }
  }

  private void notifyScrolled(int dx, int dy) {
    // Called on every scroll step so clip overlays follow the thumbnails as they move.
    for (int i = 0, size = thumbs.size(); i < size; i++) thumbs.get(i).updateTailMargin();
  }

  /** Set the thumbline position by percent */
  private void scrollToPercent(float percent) {
    // Example: duration 10000, strip 2000px, percent 0.25 gives target 500px; with scrollOffset
    // 200 this scrolls by 300, and onScrolled then brings scrollOffset to 500. The cast drops any
    // fraction.
    float offset = percent * getThumbLineViewWidth() - scrollOffset;
    recyclerView.scrollBy((int) offset, 0);
  }

  public void setFrameBitmap(Bitmap bitmap) {
    if (adapter == null) return;
    adapter.addBitmap(bitmap);
  }

  public TimelineClip addThumb(TimelineClip thumb) {
    // The previously selected clip is set to mode 2 and the new one to mode 1 and becomes the
    // selection; indexOf finds the first match, so a clip added twice selects its earlier slot.
    if (!thumbs.isEmpty() && selectedIndex != -1)
      thumbs.get(selectedIndex).setMode((byte) 2);
    thumb.setMode((byte) 1);
    thumbs.add(thumb);
    selectedIndex = thumbs.indexOf(thumb);
    return thumb;
  }

  public TimelineClip createThumb(
      long start,
      long end,
      TimelineClip.ClipViewProvider viewProvider,
      long tag,
      TimelineClip.ClipListener listener) {
    // A negative start is clamped to 0; end is passed through unchanged.
    if (start < 0) start = 0;
    if (!thumbs.isEmpty() && selectedIndex != -1) thumbs.get(selectedIndex).setMode((byte) 2);
    // The clip receives the bound config's duration, so config must be set by bind first.
    TimelineClip thumb =
        new TimelineClip(this, start, end, tag, config.getDuration(), viewProvider, listener);
    thumb.setMode((byte) 1);
    thumbs.add(thumb);
    selectedIndex = thumbs.indexOf(thumb);
    return thumb;
  }

  /**
   * Places the handle so its right edge sits half a line width past the time point's on-screen x.
   * Example: line width 4, handle 20px wide, time offset at 500px, scrollOffset 300 gives 2 - 20 +
   * 500 - 300 = 182. Returns 0 if the handle has no view.
   */
  public int computeLeftMargin(TouchDragHandler handler) {
    int margin = 0;
    if (handler.getView() != null) {
      margin =
          (int)
              (config.getLineWidth() / 2
                  - handler.getView().getMeasuredWidth()
                  + timeToPx(handler.getTimeOffset())
                  - scrollOffset);
    }
    return margin;
  }

  public void addThumbView(View v, TouchDragHandler touchHandler, TimelineClip clip) {
    addView(v);
    View container = touchHandler.getView();
    // Deferred with post so v has been measured before the margin, which needs the handle's
    // measured width, is computed; the container's params must be MarginLayoutParams.
    v.post(
        new Runnable() {
          @Override
          public void run() { // Compute and set the handle margin
            ViewGroup.MarginLayoutParams lp =
                ((ViewGroup.MarginLayoutParams) container.getLayoutParams());
            lp.leftMargin = computeLeftMargin(touchHandler);
            container.requestLayout();
            clip.setHandlesVisible(true);
          }
        });
  }

  public int timeToPx(long time) {
    // Multiplying by 1f forces float division. Example: 2500 of a 10000 duration on a 2000px strip
    // gives 500px.
    return Math.round(getThumbLineViewWidth() * time * 1f / config.getDuration());
  }

  public long pxToTime(float px) {
    // Inverse of timeToPx: 500px on a 2000px strip of duration 10000 gives 2500.
    return Math.round(px / getThumbLineViewWidth() * config.getDuration());
  }

  public boolean isUserTouching() {
    return touching;
  }

  public boolean isScrolling() {
    return scrollState != RecyclerView.SCROLL_STATE_IDLE;
  }

  public void removeThumb(TimelineClip clip) {
    if (thumbs == null) return;
    // The selection index is adjusted before removal because it relies on indexOf; with selection
    // 3, removing index 1 moves it to 2, and removing the selected clip clears it to -1.
    if (selectedIndex == thumbs.indexOf(clip)) selectedIndex = -1;
    else if (clip != null && thumbs.indexOf(clip) != -1 && thumbs.indexOf(clip) < selectedIndex)
      selectedIndex--;
    if (clip != null) {
      thumbs.remove(clip);
      removeView(clip.getContainer());
    }
  }

  public void removeThumbAt(int index) {
    if (thumbs == null) return;
    // thumbs.get throws for an index outside the list.
    TimelineClip theThumb = thumbs.get(index);
    if (selectedIndex == thumbs.indexOf(theThumb)) selectedIndex = -1;
    else if (theThumb != null && thumbs.indexOf(theThumb) < selectedIndex) selectedIndex--;
    if (theThumb != null) {
      thumbs.remove(theThumb);
      removeView(theThumb.getContainer());
    }
  }

  /** Seek and scroll to specific position */
  public void seekTo(int position) {
    // currentPosition takes the target at once; when the posted scroll runs, onScrolled recomputes
    // it from the offset, which may differ slightly due to rounding.
    this.currentPosition = position;
    float percent = 1f * position / config.getDuration();
    Message seekMsg = handler.obtainMessage(MSG_SEEK);
    Bundle data = new Bundle();
    data.putFloat(KEY_SEEK_PERCENT, percent);
    data.putInt(KEY_POSITION, position);
    seekMsg.setData(data);
    handler.sendMessage(seekMsg);
  }

  @SuppressLint("ClickableViewAccessibility")
  public void bind(ThumbLineConfig config, ThumbLineCallback callback) {
    this.config = config;
    this.callback = callback;
    updateHeight();
    recyclerView.setOnTouchListener(
        new OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
              case MotionEvent.ACTION_CANCEL:
              case MotionEvent.ACTION_UP:
                touching = false;
                break;
            }
            // Returning false only records touch state and lets the RecyclerView still handle the
            // gesture.
            return false;
          }
        });
    recyclerView.clearOnScrollListeners();
    recyclerView.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
              Message msg = handler.obtainMessage(MSG_SCROLL_IDLE);
              Bundle data = new Bundle();
              data.putInt(KEY_POSITION, currentPosition);
              msg.setData(data);
              handler.sendMessage(msg);
            }
            // scrollState is updated after these steps, so onScrolled sees the latest state
            // change.
            notifyScrollIdle(newState);
            scrollState = newState;
          }

          @Override
          public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Example: offset 500 on a 2000px strip of duration 10000 gives position 2500.
            scrollOffset += dx;
            float percent = scrollOffset / getThumbLineViewWidth();
            currentPosition = (int) (percent * ThumbLineView.this.config.getDuration());
            // Only drags and fling settling are reported, so a seekTo scroll while idle does not
            // echo back to the callback.
            if (ThumbLineView.this.callback != null
                && (touching || scrollState == RecyclerView.SCROLL_STATE_SETTLING)) {
              Message msg = handler.obtainMessage(MSG_SCROLL);
              Bundle data = new Bundle();
              data.putInt(KEY_POSITION, currentPosition);
              msg.setData(data);
              handler.sendMessage(msg);
            }
            notifyScrolled(dx, dy);
          }
        });
    if (adapter == null) {
      adapter = new ThumbLineViewAdapter(this.config);
      recyclerView.setAdapter(adapter);
    }
  }

  public void clearSelection() {
    // Sets the selected clip to mode 2 but leaves selectedIndex pointing at it.
    if (thumbs == null || thumbs.isEmpty() || selectedIndex == -1) return;
    TimelineClip handle = thumbs.get(selectedIndex);
    handle.setMode((byte) 2);
  }

  public void selectThumb(TimelineClip clip) {
    // Marks the clip mode 1 without changing the mode of the previous selection.
    if (!thumbs.contains(clip)) return;
    clip.setMode((byte) 1);
    selectedIndex = thumbs.indexOf(clip);
  }

  public float getThumbLineViewWidth() {
    // Computed only while zero, so a later config from bind does not change the width once it is
    // set.
    if (cachedWidth == 0f) {
      cachedWidth = config.getThumbCount() * config.getThumbWidth();
    }
    return cachedWidth;
  }

  public interface ThumbLineCallback {
    void onScrolling(int current);

    void onScrollIdle(int current);
  }
}
