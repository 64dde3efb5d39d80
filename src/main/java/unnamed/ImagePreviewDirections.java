package unnamed;

import androidx.annotation.NonNull;

/**
 * Navigation from the image preview to the image editor.
 */
public class ImagePreviewDirections {
    private ImagePreviewDirections() {
    }

    @NonNull
    public static ImageFragmentDirections.TitleDirections actionToDetail(@NonNull String imagePath) {
        return ImageFragmentDirections.actionShowImageEdit(imagePath);
    }
}
