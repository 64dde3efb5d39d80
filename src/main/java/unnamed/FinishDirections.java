package unnamed;

import androidx.annotation.NonNull;

/**
 * Navigation from the edit-finish screen: play the result, or edit the result again.
 */
public class FinishDirections {
    private FinishDirections() {
    }

    @NonNull
    public static ImageFragmentDirections.NamedDirections toResult(@NonNull String videoPath, boolean readOnly) {
        return ImageFragmentDirections.actionShowVideoPlayer(videoPath).setIsRecycler(readOnly);
    }

    /**
     * Opens the first path in the video editor (not in GIF mode).
     */
    @NonNull
    public static ImageFragmentDirections.NamedFlaggedDirections toVideoEditor(@NonNull String[] videoPaths, @NonNull String selectPath) {
        return ImageFragmentDirections.actionShowVideoEdit(videoPaths[0], false);
    }

    @NonNull
    public static ImageFragmentDirections.NamedFlaggedDirections toGifEditor(@NonNull String videoPath) {
        return ImageFragmentDirections.actionShowVideoEdit(videoPath, true);
    }
}
