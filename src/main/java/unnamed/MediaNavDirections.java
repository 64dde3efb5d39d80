package unnamed;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Navigation from the video list.
 */
public class MediaNavDirections {
    private MediaNavDirections() {
    }

    @NonNull
    public static NavDirections toPermissionPage() {
        return ImageFragmentDirections.actionShowRecordPermissionSetting();
    }

    @NonNull
    public static VideoNavDirections.MediaSelectorAction toDestination(@NonNull String mediaSelectorType) {
        return VideoNavDirections.toMediaSelectorAction(mediaSelectorType);
    }

    @NonNull
    public static NavDirections toHelpPage() {
        return ImageFragmentDirections.actionShowTutorial();
    }

    @NonNull
    public static ImageFragmentDirections.NamedDirections toVideoDetail(@NonNull String videoPath) {
        return ImageFragmentDirections.actionShowVideoPlayer(videoPath);
    }
}
