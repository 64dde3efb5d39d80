/*
 * Runs a text-overlay editor for a video. It inflates a panel holding time labels, play, confirm
 * and add buttons, and a SectionSeekLayout timeline. Text stickers are kept in stickerViews, and
 * the sticker at list position i belongs to timeline section i + 1. Adding or editing a sticker
 * opens AddTextDialog; on confirm the sticker joins the list, is reported to the listener, and its
 * section is started through startSeek2. Timeline events update the stickers' start and end times
 * and help boxes, and forward seeks to TextEditListener. setVideoPath reads the duration on a disk
 * IO thread, then posts to the main thread to set the end label and the timeline.
 */
package com.galvonor.screenrecorder.view.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pridelor.libbase.qlog.LogHelper;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ScreenRecorderApp;
import unnamed.StickerOperateListener;
import unnamed.StickerView;
import unnamed.AddTextDialog;
import unnamed.TimeFormatter;
import unnamed.VideoUtils;

public class AddTextView extends FrameLayout {

    private static final String logTag = AddTextView.class.getSimpleName();

    private TextView endTimeView;
    private TextView currentTimeView;
    private ImageButton playButton;

    private int stickerWidth;
    private int stickerHeight;

    private AppCompatActivity activity;
    /**
     * Null until the first sticker is confirmed or a list is set from outside. Position i maps to
     * timeline section i + 1.
     */
    private CopyOnWriteArrayList<StickerView> stickerViews;

    private SectionSeekLayout sectionSeekLayout;

    private TextEditListener listener;
    private String videoPath;

    public AddTextView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public AddTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AddTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void addDefaultSticker() {
        StickerView stickerView = new StickerView(activity, 1, null);
        // Uses the size given to setStickerSize; both values are 0 if that was never called.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(stickerWidth, stickerHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        stickerView.setLayoutParams(params);
        // The new sticker is not in stickerViews yet; it joins only when the dialog text is
        // confirmed.
        showEditDialog(stickerView);
    }

    private void initViews(Context context) {
        // The context must be an AppCompatActivity: it creates stickers and supplies the fragment
        // manager for the dialog, and any other context fails this cast.
        activity = (AppCompatActivity) context;
        LayoutInflater.from(context).inflate(R.layout.layout_edit_sub_title, this, true);

        endTimeView = (TextView) findViewById(R.id.tv_end_time);
        currentTimeView = (TextView) findViewById(R.id.tv_current_time);

        ImageButton editorYes = (ImageButton) findViewById(R.id.ib_editor_yes);
        editorYes.setOnClickListener(view1 -> {
            onConfirmClick(view1);
        });

        playButton = (ImageButton) findViewById(R.id.ib_text_play);
        playButton.setOnClickListener(view1 -> {
            onPlayClick(view1);
        });

        sectionSeekLayout = (SectionSeekLayout) findViewById(R.id.thumb_line_view);
        sectionSeekLayout.setOnSectionSeekListener(new SectionSeekLayout.SeekListener() {
            @Override
            public void onSeekStart() {
                if (listener != null) {
                    listener.onSeekStarted();
                }
            }


            @Override
            public void onSectionRangeChanged(int index, long start, long end) {
                LogHelper.logDebug(getLogTag(), "index : " + index);
                LogHelper.logDebug(getLogTag(), "start : " + start);
                LogHelper.logDebug(getLogTag(), "end : " + end);
                updateSectionTime(index, start, end);
            }

            @Override
            public void onSectionClicked(int index) {
                // Timeline sections are numbered from 1, so section 1 selects stickerViews
                // position 0.
                StickerView stickerView = stickerViews.get(index - 1);
                if (stickerView != null) {
                    stickerView.setShowHelpBox(true);
                }
            }


            @Override
            public void onSectionRemoved(int index) {
            }

            @Override
            public void onSectionDeselected(int index) {
// deselect stickers
                StickerView stickerView = stickerViews.get(index - 1);
                if (stickerView != null) {
                    stickerView.setShowHelpBox(false);
                }
            }

            @Override
            public void onSeekTime(long time) {
                if (listener != null) {
                    listener.onSeekProgress(time);
                }

                // The time label is updated whether or not a listener is set.
                setCurrentTime(time);
            }


        });

        View addStickerButton = findViewById(R.id.ib_add_sub_title);
        addStickerButton.setOnClickListener(view -> {
            onAddClick(view);
        });
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirmClicked();
        }
    }

    private void onPlayClick(View view) {
        if (listener != null) {
            // The play state flips only when a listener is set, so the button icon does not change
            // without anyone to act on it.
            playButton.setSelected(!playButton.isSelected());
            listener.onPlayClicked();
        }
    }

    private void onAddClick(View view) {

        addDefaultSticker();
    }

    public void setStickerSize(int width, int height) {
        stickerWidth = width;
        stickerHeight = height;
    }

    /**
     * Runs only when a listener is set. A sticker seen for the first time is added, reported and
     * made the only one with a help box. A sticker already in the list keeps its place and only
     * gets new text.
     */
    private void onStickerTextEdited(StickerView edited, TextView textView) {
        if (listener != null) {
            if (stickerViews == null) {
                stickerViews = new CopyOnWriteArrayList<>();
            }

            // The contains check stops a re-edited sticker from being added or reported twice.
            if (!stickerViews.contains(edited)) {
                stickerViews.add(edited);
                listener.onStickerAdded(edited);
                hideOtherHelpBoxes(edited);
            }

            String text = textView.getText().toString().trim();

// 新建默认为显示文案
            if (TextUtils.isEmpty(text)) {
                text = edited.getmText();
            }

// 成功添加，更新sticker
            startSeek2(stickerViews.indexOf(edited) + 1, text);
            edited.setText(text);

        }
    }

    private void showEditDialog(StickerView need2Edit) {
        AddTextDialog dialog = AddTextDialog.newInstance();
        // The dialog is pre-filled only for stickers already in the list that have non-blank text;
        // a new sticker opens with an empty field.
        if (stickerViews != null && stickerViews.contains(need2Edit)) {
            String text = need2Edit.getmText().trim();
            if (!TextUtils.isEmpty(text)) {
                dialog.setDefaultText(text);
            }
        }

// 设置点击事件
        dialog.setOnTextConfirmedListener(view -> {
            onStickerTextEdited(need2Edit, view);
        });

// 设置选中效果
        need2Edit.setOnStickerOperateListener(new StickerOperateListener() {
            @Override
            public void onHandleMove(StickerView stickerView) {
// 存在，则跳转到选中位置
                LogHelper.logDebug(getLogTag(), "onStickerSelected");
                if (stickerViews != null) {
                    // A sticker that was never confirmed has index -1, so it moves the timeline
                    // nowhere.
                    int index = stickerViews.indexOf(need2Edit);
                    if (index != -1) {
                        startSeek2(index + 1, need2Edit.getmText());
                    }
                }
// hide the help boxes of other stickers
                hideOtherHelpBoxesFor(AddTextView.this, stickerView);
            }

            @Override
            public void onHandleStart(StickerView stickerView) {
                LogHelper.logDebug(getLogTag(), "onEditClicked");
                showEditDialogFor(AddTextView.this, stickerView);
            }


            @Override
            public void onHandleEnd(StickerView stickerView) {
                LogHelper.logDebug(getLogTag(), "onDeleteClicked");
                // The list is created here so the contains check below works even before any
                // sticker was added.
                if (stickerViews == null) {
                    stickerViews = new CopyOnWriteArrayList<>();
                }

                // The listener hears about the deletion before the timeline section is removed.
                if (listener != null) {
                    listener.onStickerDeleted(stickerView);
                }

                if (stickerViews.contains(stickerView)) {
                    int index = stickerViews.indexOf(stickerView);
                    if (index != -1) {
                        LogHelper.logDebug(getLogTag(), "删除 : " + stickerViews.get(index).getmText());
                        List<Integer> deleteIndex = new ArrayList<>();
                        // Converts to a 1-based section number; the third sticker, at position 2,
                        // removes section 3.
                        deleteIndex.add(index + 1);
                        removeSections(deleteIndex);
                    }
                }
            }
        });

        dialog.show(activity.getSupportFragmentManager(), "AddTextDialog");
    }

    private void hideOtherHelpBoxes(StickerView except) {
        if (stickerViews != null && except != null) {
            for (StickerView stickerView : stickerViews) {
                // Compares by reference, so only the exact given sticker keeps its help box.
                if (except != stickerView) {
                    stickerView.setShowHelpBox(false);
                }
            }
        }
    }

    private void updateSectionTime(int index, long start, long end) {
        // Turns the 1-based section number into a list position. Section 3 with two stickers gives
        // position 2, which fails the size check and is ignored.
        index--;
        if (stickerViews != null && stickerViews.size() > index) {
            StickerView edited = stickerViews.get(index);
            edited.setStartTime(start);
            edited.setEndTime(end);
        }
    }

    public void removeSections(List<Integer> indexes) {
        // A null or empty list of sections is ignored without calling the timeline.
        if (indexes != null && !indexes.isEmpty()) {
            sectionSeekLayout.removeSections(indexes);
        }
    }

    public void seekTo(long timeMS) {
        // Moves the timeline and refreshes the current-time label together.
        sectionSeekLayout.scrollToTime(timeMS);
        setCurrentTime(timeMS);
    }

    public void pauseSeek() {
        if (sectionSeekLayout != null) {
            sectionSeekLayout.setScrollAuto();
        }
    }

    // may triggered by sticker view, should pass index
    public void startSeek2(int index, String defaultText) {
        LogHelper.logDebug(logTag, "startSeek() id : " + index);
        LogHelper.logDebug(logTag, "startSeek() text : " + defaultText);
        // The index is a 1-based section number and the text is the sticker's label, both passed
        // on to the timeline.
        sectionSeekLayout.startSeek3(index, defaultText);
    }

    public void resumeSeek() {
        if (sectionSeekLayout != null) {
            sectionSeekLayout.setScrollPassive();
        }
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * These static accessors take the instance as their first argument; the anonymous classes in
     * this file call several of them with AddTextView.this.
     */
    public static AddTextView.TextEditListener getListener(AddTextView addTextView) {
        return addTextView.listener;
    }

    public static void updateSectionTime(AddTextView addTextView, int index, long i, long j
    ) {
        addTextView.updateSectionTime(index, i, j);
    }

    public static CopyOnWriteArrayList setStickerViews(AddTextView addTextView, CopyOnWriteArrayList listOfStickerView) {
        addTextView.stickerViews = listOfStickerView;
        return addTextView.stickerViews;
    }


    public static CopyOnWriteArrayList getStickerViews(AddTextView addTextView) {
        return addTextView.stickerViews;
    }

    public static void hideOtherHelpBoxesFor(AddTextView addTextView, StickerView stickerView) {
        addTextView.hideOtherHelpBoxes(stickerView);
    }

    public static void showEditDialogFor(AddTextView addTextView, StickerView stickerView) {
        addTextView.showEditDialog(stickerView);
    }

    public static void updateTimelineAsyncFor(AddTextView addTextView, long videoDuration,
                                              String videoPath) {
        addTextView.updateTimelineAsync(videoDuration, videoPath);
    }

    public static String getVideoPath(AddTextView addTextView) {
        return addTextView.videoPath;
    }

    public static SectionSeekLayout getSeekLayout(AddTextView addTextView) {
        return addTextView.sectionSeekLayout;
    }

    public void setEndTimeText(long duration) {
        endTimeView.setText(TimeFormatter.INSTANCE.format(duration));
    }

    public CopyOnWriteArrayList<StickerView> getTextStickerViews() {
        return stickerViews;
    }

    public void setTextStickerViews(CopyOnWriteArrayList<StickerView> listOfStickerView) {
        stickerViews = listOfStickerView;
    }

    public SectionSeekLayout getmSectionSeekLayout() {
        return sectionSeekLayout;
    }

    public void setCurrentTime(long currentTime) {
        // The label is set only when the formatted text changes, so repeated seeks that format to
        // the same string leave the view untouched.
        if (!currentTimeView.getText().toString().equals(TimeFormatter.INSTANCE.format(currentTime))) {
            currentTimeView.setText(TimeFormatter.INSTANCE.format(currentTime));
        }
    }

    public void setListener(TextEditListener listener) {
        this.listener = listener;
    }

    public void setPlaySelect(boolean selected) {
        playButton.setSelected(selected);
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        // The path is stored even when empty; only a non-empty path starts the duration lookup.
        if (!TextUtils.isEmpty(videoPath)) {
            ((ScreenRecorderApp) getContext().getApplicationContext()).getExecutors().getDiskIO().execute(new
                                                                                                    Runnable() {
                                                                                                        @Override
                                                                                                        public void run() {
                                                                                                            // The duration is read on a disk IO executor thread.
                                                                                                            // It reads the field through getVideoPath, while the
                                                                                                            // captured parameter is what goes to the timeline.
                                                                                                            long videoDuration =
                                                                                                                    VideoUtils.getDuration(getContext(), getVideoPath(AddTextView.this));
                                                                                                            updateTimelineAsyncFor(AddTextView.this, videoDuration, videoPath);
                                                                                                        }
                                                                                                    });
        }
    }

    /**
     * Views are touched on the main thread only, so the timeline is laid out there.
     */
    private void updateTimelineAsync(long videoDuration, String videoPath) {
        // post hands the work to the view's UI thread, since views may be touched only there; the
        // end label and the timeline both need the duration read in the background.
        post(new Runnable() {
            @Override
            public void run() {
                setEndTimeText(videoDuration);
                getSeekLayout(AddTextView.this).setVideo(videoDuration, videoPath);
            }
        });
    }

    /**
     * Callbacks through which the host reacts to button presses, sticker changes and timeline
     * seeks.
     */
    public interface TextEditListener {
        void onConfirmClicked();

        void onPlayClicked();

        void onStickerAdded(StickerView stickerView);

        void onStickerDeleted(StickerView stickerView);

        void onSectionTimeChanged(int index, long start, long end);

        void onSectionSelected(int index);

        void onSeekStarted();

        void onSeekProgress(long progress);

    }
}
