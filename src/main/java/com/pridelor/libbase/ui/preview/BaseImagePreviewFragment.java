package com.pridelor.libbase.ui.preview;

import androidx.fragment.app.Fragment;

/**
 * Base of image preview screens bound to layout image_preview_fragment; the layout's buttons call
 * PreviewActions.
 */
public abstract class BaseImagePreviewFragment extends Fragment {

    public interface PreviewActions {
        void onSaveClick();

        void onBackClick();

        void onEditClick();

        void onShareClick();
    }
}
