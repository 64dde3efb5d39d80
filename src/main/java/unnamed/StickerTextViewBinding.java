/*
 * Wraps the sticker_text_view layout, whose root is itself a StickerTextView, so the binding holds
 * one view under two names.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.video.StickerTextView;

public final class StickerTextViewBinding implements ViewBinding {
  @NonNull
  private final StickerTextView rootView;

  @NonNull
  public final StickerTextView textView;

  private StickerTextViewBinding(@NonNull StickerTextView rootView,
      @NonNull StickerTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public StickerTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; the view is added to it afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sticker_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerTextViewBinding bind(@NonNull View rootView) {
    // A null view would pass the cast below, so it is rejected here instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root is the text view, so textView and getRoot() return the
    // same object.
    StickerTextView textView = (StickerTextView) rootView;

    return new StickerTextViewBinding((StickerTextView) rootView, textView);
  }
}
