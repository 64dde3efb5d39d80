package unnamed;

import androidx.annotation.NonNull;

/**
 * Navigation from the image editor to the preview of the saved image.
 */
public class ImageEditFragmentDirections {
    private ImageEditFragmentDirections() {
    }

    @NonNull
    public static ImageFragmentDirections.ArrayDirections actionToResult(@NonNull String[] images, @NonNull String selectImage) {
        return ImageFragmentDirections.actionShowImagePreview(images, selectImage);
    }
}
