package unnamed;

import androidx.annotation.NonNull;

/**
 * Navigation from the media selector to the video editor.
 */
public class EditorDirections {
    private EditorDirections() {
    }

    @NonNull
    public static ImageFragmentDirections.NamedFlaggedDirections actionToVideoEdit(@NonNull String videoPath, boolean isToGif) {
        return ImageFragmentDirections.actionShowVideoEdit(videoPath, isToGif);
    }

    /**
     * Opens the editor on the first clip; the merge list itself travels in VideoEditViewModel.
     */
    @NonNull
    public static ImageFragmentDirections.NamedFlaggedDirections actionToMergeEdit(@NonNull String videoPath, boolean isToGif) {
        return ImageFragmentDirections.actionShowVideoEdit(videoPath, isToGif);
    }
}
