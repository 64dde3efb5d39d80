/*
 * Static factory for navigation directions. Each method forwards to exactly one
 * ImageFragmentDirections action and passes its arguments through unchanged. Callers can therefore
 * build NavDirections in one place. The destination comes from the action called, not from the
 * method name. For example, openDefault returns actionShowBindPhone and openVip returns
 * actionShowSafeCenter, so check the action before changing a route.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public class NavActions {


    /**
     * Private so the class is used only through its static methods.
     */
    private NavActions() {
    }

    @NonNull
    public static NavDirections openDefault() {
        return ImageFragmentDirections.actionShowBindPhone();
    }

    @NonNull
    public static ImageFragmentDirections.ArrayDirections openWithArgs(@NonNull String[] uriList, @NonNull String path) {
        return ImageFragmentDirections.actionShowImagePreview(uriList,  path);
    }

    @NonNull
    public static ImageFragmentDirections.TitleDirections openByName(@NonNull String name) {
        return ImageFragmentDirections.actionShowImageEdit(name);
    }

    @NonNull
    public static NavDirections openCapture() {
        return ImageFragmentDirections.actionShowLogoutAccount();
    }

    @NonNull
    public static NavDirections openSettings() {
        return ImageFragmentDirections.actionShowIndividualityAdSetting();
    }

    @NonNull
    public static NavDirections openHome() {
        return ImageFragmentDirections.actionShowRecordPermissionSetting();
    }

    @NonNull
    public static ImageFragmentDirections.SecondaryDirections openUrl(@NonNull String url) {
        return ImageFragmentDirections.actionShowPublicWeb(url);
    }

    @NonNull
    public static NavDirections openVip() {
        return ImageFragmentDirections.actionShowSafeCenter();
    }

    @NonNull
    public static NavDirections openAbout() {
        return ImageFragmentDirections.actionShowRecyclerBin();
    }

    @NonNull
    public static NavDirections openPermission() { return ImageFragmentDirections.actionShowTutorial(); }

    @NonNull
    public static NavDirections openRecord() {
        return ImageFragmentDirections.actionShowSet();
    }

    @NonNull
    public static ImageFragmentDirections.FlaggedDirections openFlag(@NonNull String path, boolean needEdit) {
        return ImageFragmentDirections.actionShowVideoEditFinish(path, needEdit);
    }

    @NonNull
    public static NavDirections openRecorder() {
        return ImageFragmentDirections.actionShowUserInfo();
    }

    @NonNull
    public static ImageFragmentDirections.NamedDirections openTitled(@NonNull String log) {
        return ImageFragmentDirections.actionShowVideoPlayer(log);
    }

    @NonNull
    public static ImageFragmentDirections.NamedFlaggedDirections openTitledFlag(@NonNull String videoPath, boolean needEdit) {
        return ImageFragmentDirections.actionShowVideoEdit(videoPath,needEdit);
    }

    @NonNull
    public static ImageFragmentDirections.TaggedDirections openTarget(@NonNull String log) {
        return ImageFragmentDirections.actionShowVideoPreview(log);
    }

}
