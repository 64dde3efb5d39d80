/*
 * Binds the spannableText attribute with BufferType.SPANNABLE so spans are kept, and leaves the
 * TextView unchanged when given null.
 */
package unnamed;

import android.text.SpannableString;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class SpannableBindingAdapter {
    @BindingAdapter("spannableText")
    public static void setSpannableText(TextView textView, SpannableString spannableString) {
        if (spannableString != null) {
            textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
    }
}
