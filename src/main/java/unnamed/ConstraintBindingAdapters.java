/*
 * Lets a data-binding expression set a view's top-to-bottom constraint by editing its
 * ConstraintLayout params and reapplying them.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

public class ConstraintBindingAdapters {
    @BindingAdapter(value = "layout_constraintTop_toBottomOf")
    public static void bindTopToBottom(View v, int topToBottom){
        // The cast throws ClassCastException unless the view's params are
        // ConstraintLayout.LayoutParams.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) v.getLayoutParams();
        layoutParams.topToBottom = topToBottom;
        v.setLayoutParams(layoutParams);
    }
}
