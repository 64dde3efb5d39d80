/*
 * Builds the watermark-editing panel: it inflates its layout, routes the add-image, close, confirm
 * and play buttons to an AddWatermarkListener, and handles text stickers itself. A text sticker is
 * created and sized, then an AddTextDialog edits it; only the dialog's confirm callback records
 * the sticker in textStickerViews and reports it through onStickerAdded. Image stickers are
 * created by addImageSticker, recorded straight away and returned to the caller. Each sticker's
 * operate listener shares the same list: a handle-end event removes the sticker and reports
 * onStickerRemoved, and text stickers can also reopen the dialog or hide the other stickers' help
 * boxes. setStickerSize should be called before any sticker is created, because its values become
 * every sticker's layout size.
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

import java.util.ArrayList;

import unnamed.AddTextDialog;
import unnamed.StickerOperateListener;
import unnamed.StickerView;

public class VideoAddWateMarkView extends FrameLayout {
    private static final String TAG = VideoAddWateMarkView.class.getSimpleName();

    private ImageButton playButton;
    private Context context;
    /**
     * Holds image stickers as well as text stickers, in the order they were recorded; sticker
     * handlers and addImageSticker change it, and getTextStickerViews hands out this same list.
     */
    private ArrayList<StickerView> textStickerViews = new ArrayList<>();
    private AddWatermarkListener listener;
    /**
     * viewHeight and viewWidth are written only by setStickerSize and stay 0 until then, which
     * would give new stickers 0x0 layout params.
     */
    private int viewHeight;
    private int viewWidth;

    public VideoAddWateMarkView(@NonNull Context context) {
        this(context, null);
    }

    public VideoAddWateMarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so the context is stored and the layout inflated
     * once whichever constructor the inflater uses.
     */
    public VideoAddWateMarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    // ========================================
    //  初始化方法
    // ========================================

    private void initView(Context context) {
        // Attaching to this FrameLayout makes the layout's views children of this panel, and the
        // button lookups below search that tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_edit_add_watemark, this, true);
        rootView.findViewById(R.id.tv_add_text).setOnClickListener(this::onAddTextClick);
        rootView.findViewById(R.id.tv_add_image).setOnClickListener(this::onAddImageClick);
        rootView.findViewById(R.id.ib_editor_close).setOnClickListener(this::onCloseClick);
        rootView.findViewById(R.id.ib_editor_yes).setOnClickListener(this::onConfirmClick);
        playButton = rootView.findViewById(R.id.ib_editor_play);
        playButton.setOnClickListener(this::onPlayClick);
    }

    // ========================================
    //  事件处理
    // ========================================

    private void addTextSticker() {
        // The new sticker is sized but not recorded anywhere; it joins the list only when the
        // dialog's confirm callback reaches applyTextToSticker.
        StickerView textStickerView = new StickerView(context, 1, null);
        // Example: after setStickerSize(1080, 1920), the sticker gets 1080x1920 params centred in
        // a RelativeLayout parent.
        RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
        textParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        textStickerView.setLayoutParams(textParam);
        showTextEditDialog(textStickerView);
    }

    private void onAddTextClick(View v) {
        addTextSticker();
    }

    private void onAddImageClick(View v) {
        if (listener != null) listener.onAddImageClicked();
    }

    private void onCloseClick(View v) {
        if (listener != null) listener.onClose();
    }

    private void onConfirmClick(View v) {
        if (listener != null) listener.onConfirmClicked();
    }

    private void onPlayClick(View v) {
        if (listener != null) {
            // The selected state flips only when a listener is set, so without one the button
            // keeps its look.
            playButton.setSelected(!playButton.isSelected());
            listener.onPlayClicked();
        }
    }

    /**
     * 应用文字到贴图
     *
     * @param textStickerView
     */
    private void applyTextToSticker(StickerView textStickerView, TextView textDialogTextView) {
        // With no listener the confirmed dialog text is dropped and the sticker is neither
        // recorded nor changed.
        if (listener != null) {
            if (textStickerViews == null) textStickerViews = new ArrayList<>();
            // The contains check keeps re-edits from adding the sticker twice, so onStickerAdded
            // fires only on the first confirmation.
            if (!textStickerViews.contains(textStickerView)) {
                textStickerViews.add(textStickerView);
                listener.onStickerAdded(textStickerView);
            }
            final String text = textDialogTextView.getText().toString().trim();
            // Example: dialog text "  Hi  " becomes "Hi"; all-blank text keeps the sticker's
            // current text.
            textStickerView.setText(TextUtils.isEmpty(text) ? textStickerView.getmText() : text);
        }
    }

    /**
     * 展示编辑文字窗口
     *
     * @param textStickerView
     */
    private void showTextEditDialog(StickerView textStickerView) {
        final AddTextDialog textEditDialog = AddTextDialog.newInstance();

        /*展示自带的编辑内容，匹配上一次的内容*/
        if (textStickerViews != null && textStickerViews.contains(textStickerView)) {
            final String stickerText = textStickerView.getmText().trim();
            if (!TextUtils.isEmpty(stickerText)) textEditDialog.setDefaultText(stickerText);
        }
        textEditDialog.setOnTextConfirmedListener(textDialogTextView -> {
            applyTextToSticker(textStickerView, textDialogTextView);
        });
        textStickerView.setOnStickerOperateListener(new StickerOperateListener() {
            @Override
            public void onHandleStart(StickerView stickerView) {
                // Reopens this edit dialog for the touched sticker, which is by then recorded, so
                // the dialog is prefilled.
                LogHelper.logDebug(getLogTag(), "onEditClicked");
                onEditSticker(VideoAddWateMarkView.this, stickerView);
            }

            @Override
            public void onHandleEnd(StickerView stickerView) {
                LogHelper.logDebug(getLogTag(), "onDeleteClicked");
                // Rebuilds the list if it was set to null. Listeners hear onStickerRemoved only if
                // the sticker was actually in the list.
                if (getStickerViews(VideoAddWateMarkView.this) == null) {
                    setStickerViews(VideoAddWateMarkView.this, new ArrayList<>());
                }
                if (getStickerViews(VideoAddWateMarkView.this).contains(stickerView)) {
                    getStickerViews(VideoAddWateMarkView.this).remove(stickerView);
                    if (getListener(VideoAddWateMarkView.this) != null)
                        getListener(VideoAddWateMarkView.this).onStickerRemoved(stickerView);
                }
            }

            @Override
            public void onHandleMove(StickerView stickerView) {
                LogHelper.logDebug(getLogTag(), "onStickerSelected");
                if (getStickerViews(VideoAddWateMarkView.this) != null) {
                    getStickerViews(VideoAddWateMarkView.this).indexOf(textStickerView);
                }
                // Leaves the help box only on the touched sticker and turns it off on every other
                // recorded sticker.
                selectSticker(VideoAddWateMarkView.this, stickerView);
            }
        });

        // The context passed to the constructor must be an AppCompatActivity, otherwise this cast
        // throws ClassCastException.
        textEditDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "AddTextDialog");
    }

    /**
     * Uses reference comparison, so only the exact passed instance keeps its help box; a null
     * argument or list changes nothing.
     */
    private void hideHelpBoxesExcept(StickerView textStickerView) {
        if (textStickerViews != null && textStickerView != null) {
            for (StickerView stickerView : textStickerViews) {
                if (textStickerView != stickerView) {
                    stickerView.setShowHelpBox(false);
                }
            }
        }
    }

    /**
     * Records the image sticker at once without calling onStickerAdded; the caller receives the
     * view and places it. Only the handle-end event does anything, removing the sticker and
     * reporting onStickerRemoved.
     */
    public StickerView addImageSticker(String imagePath) {
        StickerView imageSticker = new StickerView(context, 2, null, imagePath);
        imageSticker.setOnStickerOperateListener(new StickerOperateListener() {
            @Override
            public void onHandleEnd(StickerView stickerView) {
                LogHelper.logDebug(getLogTag(), "ImageOnDeleteClicked");
                if (getStickerViews(VideoAddWateMarkView.this) == null) {
                    setStickerViews(VideoAddWateMarkView.this, new ArrayList<>());
                }
                if (getStickerViews(VideoAddWateMarkView.this).contains(stickerView)) {
                    getStickerViews(VideoAddWateMarkView.this).remove(stickerView);
                    if (getListener(VideoAddWateMarkView.this) != null)
                        getListener(VideoAddWateMarkView.this).onStickerRemoved(stickerView);
                }
            }

            @Override
            public void onHandleStart(StickerView stickerView) {
            }

            @Override
            public void onHandleMove(StickerView stickerView) {
            }
        });
        RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
        imageParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageSticker.setLayoutParams(imageParam);
        textStickerViews.add(imageSticker);
        return imageSticker;
    }

// ========================================
//  API 方法
// ========================================

    public void setStickerSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    /**
     * Returns the internal list itself, so changes the caller makes also change what the sticker
     * handlers see.
     */
    public ArrayList<StickerView> getTextStickerViews() {
        return textStickerViews;
    }

    public void setOnAddWatemarkClickListener(AddWatermarkListener listener) {
        this.listener = listener;
    }

    /**
     * onStickerAdded fires only for text stickers, while onStickerRemoved fires for both text and
     * image stickers.
     */
    public interface AddWatermarkListener {
        void onPlayClicked();

        void onStickerAdded(StickerView sticker);

        void onAddImageClicked();

        void onClose();

        void onConfirmClicked();

        void onStickerRemoved(StickerView sticker);
    }

// ========================================
//  Getter/Setter
// ========================================

    public void setTextStickerViews(ArrayList<StickerView> stickerViews) {
        this.textStickerViews = stickerViews;
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * These static helpers let the anonymous sticker listeners reach the instance's list and
     * listener; they use the raw ArrayList type, and setStickerViews returns the list it was
     * given.
     */
    public static ArrayList setStickerViews(VideoAddWateMarkView videoAddWateMarkView, ArrayList stickerViews) {
        videoAddWateMarkView.textStickerViews = stickerViews;
        return stickerViews;
    }

    public static ArrayList getStickerViews(VideoAddWateMarkView videoAddWateMarkView) {
        return videoAddWateMarkView.textStickerViews;
    }

    public static void onEditSticker(VideoAddWateMarkView videoAddWateMarkView, StickerView stickerView) {
        videoAddWateMarkView.showTextEditDialog(stickerView);
    }

    public static AddWatermarkListener getListener(VideoAddWateMarkView videoAddWateMarkView) {
        return videoAddWateMarkView.listener;
    }

    public static void selectSticker(VideoAddWateMarkView videoAddWateMarkView, StickerView stickerView) {
        videoAddWateMarkView.hideHelpBoxesExcept(stickerView);
    }

}
