/*
 * Static factory for navigation actions leaving the video edit screen. Every method except
 * actionToAudioList passes its arguments unchanged to a single ImageFragmentDirections factory and
 * returns that result. The return type is plain NavDirections for actions without arguments, or
 * one of ImageFragmentDirections' nested direction types when the action carries arguments.
 * actionToAudioList is the only method that builds its own directions object from a resource id.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.R;

/**
 * Every action here forwards to a ImageFragmentDirections factory whose name differs from this
 * one. For example, actionToVideoEdit builds actionShowBindPhone. The destination is therefore
 * whatever the called factory builds, not what this method's name suggests.
 */
public class VideoEditFragmentDirections {
    /**
     * Private so the class is used only through its static methods.
     */
    private VideoEditFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionToVideoEdit() {
        return ImageFragmentDirections.actionShowBindPhone();
    }

    @NonNull
    public static ImageFragmentDirections.ArrayDirections actionToVideoPreview(@NonNull String[] images, @NonNull String previewImage) {
        return ImageFragmentDirections.actionShowImagePreview(images, previewImage);
    }

    @NonNull
    public static ImageFragmentDirections.TitleDirections actionToVideoTrim(@NonNull String trim) {
        return ImageFragmentDirections.actionShowImageEdit(trim);
    }

    @NonNull
    public static NavDirections actionToImageEdit() {
        return ImageFragmentDirections.actionShowLogoutAccount();
    }

    @NonNull
    public static NavDirections actionToHome() {
        return ImageFragmentDirections.actionShowIndividualityAdSetting();
    }

    @NonNull
    public static NavDirections actionToSettings() {
        return ImageFragmentDirections.actionShowRecordPermissionSetting();
    }

    @NonNull
    public static ImageFragmentDirections.SecondaryDirections actionToGifPreview(@NonNull String url) {
        return ImageFragmentDirections.actionShowPublicWeb(url);
    }

    @NonNull
    public static NavDirections actionToShare() {
        return ImageFragmentDirections.actionShowSafeCenter();
    }

    @NonNull
    public static NavDirections actionToCrop() {
        return ImageFragmentDirections.actionShowRecyclerBin();
    }

    @NonNull
    public static NavDirections actionToFilter() {
        return ImageFragmentDirections.actionShowTutorial();
    }

    @NonNull
    public static NavDirections actionToSave() {
        return ImageFragmentDirections.actionShowSet();
    }

    @NonNull
    public static ImageFragmentDirections.FlaggedDirections actionToExport(@NonNull String path, boolean isToVideo) {
        // The path and the boolean go through as given, and the result type comes from the called
        // factory.
        return ImageFragmentDirections.actionShowVideoEditFinish(path, isToVideo);
    }

    @NonNull
    public static NavDirections actionToBack() {
        return ImageFragmentDirections.actionShowUserInfo();
    }

    @NonNull
    public static ImageFragmentDirections.NamedDirections actionToDetail(@NonNull String path) {
        return ImageFragmentDirections.actionShowVideoPlayer(path);
    }

    @NonNull
    public static ImageFragmentDirections.NamedFlaggedDirections actionToPlayer(@NonNull String path, boolean gif) {
        // The (String, boolean) pair is forwarded unchanged to the factory named for video
        // editing.
        return ImageFragmentDirections.actionShowVideoEdit(path, gif);
    }

    @NonNull
    public static ImageFragmentDirections.TaggedDirections actionToPicker(@NonNull String path) {
        return ImageFragmentDirections.actionShowVideoPreview(path);
    }

    /**
     * Opens the music list; the chosen track comes back through VideoManageViewModel.audioPathLiveData.
     */
    @NonNull
    public static NavDirections actionToAudioList() {
        // ActionOnlyNavDirections carries just the action id and no arguments.
        return new ActionOnlyNavDirections(R.id.showAudioListFragment);
    }
}
