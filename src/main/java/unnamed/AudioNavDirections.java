package unnamed;

import androidx.annotation.NonNull;

/**
 * Navigation from the compress dialog to the screen that saves the compressed video.
 */
public class AudioNavDirections {
    private AudioNavDirections() {
    }

    @NonNull
    public static ImageFragmentDirections.FlaggedDirections toExportDirections(@NonNull String videoPath, boolean isToGif) {
        return ImageFragmentDirections.actionShowVideoEditFinish(videoPath, isToGif);
    }
}
