package unnamed;

import androidx.annotation.NonNull;

/**
 * Navigation from the image picker to the image editor.
 */
public class ImageSelectDirections {
    private ImageSelectDirections() {
    }

    @NonNull
    public static ImageFragmentDirections.TitleDirections actionToPreview(@NonNull String imagePath) {
        return ImageFragmentDirections.actionShowImageEdit(imagePath);
    }
}
