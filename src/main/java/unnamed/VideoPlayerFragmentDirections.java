package unnamed;

import androidx.annotation.NonNull;

/**
 * Navigation from the video player.
 */
public class VideoPlayerFragmentDirections {
    private VideoPlayerFragmentDirections() {
    }

    @NonNull
    public static ImageFragmentDirections.NamedDirections actionToVideoPlayer(@NonNull String videoPath) {
        return ImageFragmentDirections.actionShowVideoPlayer(videoPath);
    }

    @NonNull
    public static ImageFragmentDirections.NamedFlaggedDirections actionToVideoEdit(@NonNull String videoPath, boolean isToGif) {
        return ImageFragmentDirections.actionShowVideoEdit(videoPath, isToGif);
    }
}
