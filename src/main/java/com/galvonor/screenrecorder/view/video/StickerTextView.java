package com.galvonor.screenrecorder.view.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a text sticker (layout sticker_text_view).
 */
public class StickerTextView extends AppCompatTextView {

    public StickerTextView(Context context) {
        super(context);
    }

    public StickerTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
