package unnamed;

import androidx.annotation.NonNull;

/**
 * Navigation from the edit preview to the screen that saves the edit.
 */
public class PreviewDirections {
    private PreviewDirections() {
    }

    @NonNull
    public static ImageFragmentDirections.FlaggedDirections actionToEdit(@NonNull String videoPath, boolean isToGif) {
        return ImageFragmentDirections.actionShowVideoEditFinish(videoPath, isToGif);
    }
}
