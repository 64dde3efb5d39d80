/*
 * Holds a view binding for the paint toolbar layout, whose root is a CardView holding five image
 * buttons. The inflate overloads load layout_paint_view and pass the root to bind. bind finds each
 * button by id and either returns a complete binding or throws a NullPointerException naming the
 * first button that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class PaintViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * This aliases the root view rather than a child. It is the same CardView that getRoot
     * returns.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final ImageButton ivCapture;

    @NonNull
    public final ImageButton ivClose;

    @NonNull
    public final ImageButton ivEraser;

    @NonNull
    public final ImageButton ivPaintPlate;

    private PaintViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ImageButton ivBack, @NonNull ImageButton ivCapture,
            @NonNull ImageButton ivClose, @NonNull ImageButton ivEraser,
            @NonNull ImageButton ivPaintPlate) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivBack = ivBack;
        this.ivCapture = ivCapture;
        this.ivClose = ivClose;
        this.ivEraser = ivEraser;
        this.ivPaintPlate = ivPaintPlate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PaintViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and has no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaintViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from attaching the view. The explicit addView below
        // handles attaching, and it throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.layout_paint_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaintViewBinding bind(@NonNull View rootView) {
        // The root is cast up front, so a view that is not a CardView throws ClassCastException
        // before any button is looked up.
        CardView cardView = (CardView) rootView;

        int id;
        // The buttons are checked in the order back, capture, close, eraser, then paint plate. The
        // first null breaks out with id still set to that view's id.
        missingId: {
            id = R.id.iv_back;
            ImageButton ivBack = (ImageButton) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_capture;
            ImageButton ivCapture = (ImageButton) rootView.findViewById(id);
            if (ivCapture == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageButton ivClose = (ImageButton) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_eraser;
            ImageButton ivEraser = (ImageButton) rootView.findViewById(id);
            if (ivEraser == null) {
                break missingId;
            }

            id = R.id.iv_paint_plate;
            ImageButton ivPaintPlate = (ImageButton) rootView.findViewById(id);
            if (ivPaintPlate == null) {
                break missingId;
            }

            return new PaintViewBinding((CardView) rootView, cardView, ivBack, ivCapture, ivClose,
                    ivEraser, ivPaintPlate);
        }
        // The resource name is resolved from the missing id and used in the exception message.
        // That id must exist in the resources for getResourceName to succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
