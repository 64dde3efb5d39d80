package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


/**
 * Base type for item_native_ad, the in-house tutorial and question cards shown in the video list.
 */
public abstract class TutorialCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cvQuestion;
    @NonNull
    public final CardView cvTutorial;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivClose2;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivIcon2;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvHint2;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle2;

    public TutorialCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout,
            CardView cvQuestion,
            CardView cvTutorial,
            ImageView ivClose,
            ImageView ivClose2,
            ImageView ivIcon,
            ImageView ivIcon2,
            TextView tvHint,
            TextView tvHint2,
            TextView tvTitle,
            TextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cvQuestion = cvQuestion;
        this.cvTutorial = cvTutorial;
        this.ivClose = ivClose;
        this.ivClose2 = ivClose2;
        this.ivIcon = ivIcon;
        this.ivIcon2 = ivIcon2;
        this.tvHint = tvHint;
        this.tvHint2 = tvHint2;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }
}
