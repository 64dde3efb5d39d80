package unnamed;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Static factories for navigation directions. The method names do not match the actions they
 * return; for example, openHome gives actionShowRecordPermissionSetting. Check the called action,
 * not the method name.
 */
public class NavActions {


    /**
     * Only static methods are offered, so no instances are made.
     */
    private NavActions() {
    }

    @NonNull
    public static NavDirections openDefault() {
        return LogoutAccountDirections.actionShowBindPhone();
    }

    @NonNull
    public static LogoutAccountDirections.ArrayDirections openWithArgs(@NonNull String[] uriList, @NonNull String path) {
        return LogoutAccountDirections.actionShowImagePreview(uriList,  path);
    }

    @NonNull
    public static LogoutAccountDirections.TitleDirections openByName(@NonNull String name) {
        return LogoutAccountDirections.actionShowImageEdit(name);
    }

    @NonNull
    public static NavDirections openCapture() {
        return LogoutAccountDirections.actionShowLogoutAccount();
    }

    @NonNull
    public static NavDirections openSettings() {
        return LogoutAccountDirections.actionShowIndividualityAdSetting();
    }

    @NonNull
    public static NavDirections openHome() {
        return LogoutAccountDirections.actionShowRecordPermissionSetting();
    }

    @NonNull
    public static LogoutAccountDirections.SecondaryDirections openUrl(@NonNull String url) {
        return LogoutAccountDirections.actionShowPublicWeb(url);
    }

    @NonNull
    public static NavDirections openVip() {
        return LogoutAccountDirections.actionShowSafeCenter();
    }

    @NonNull
    public static NavDirections openAbout() {
        return LogoutAccountDirections.actionShowRecyclerBin();
    }

    @NonNull
    public static NavDirections openPermission() { return LogoutAccountDirections.actionShowTutorial(); }

    @NonNull
    public static NavDirections openRecord() {
        return LogoutAccountDirections.actionShowSet();
    }

    @NonNull
    public static LogoutAccountDirections.FlaggedDirections openFlag(@NonNull String path, boolean needEdit) {
        return LogoutAccountDirections.actionShowVideoEditFinish(path, needEdit);
    }

    @NonNull
    public static NavDirections openRecorder() {
        return LogoutAccountDirections.actionShowUserInfo();
    }

    @NonNull
    public static LogoutAccountDirections.NamedDirections openTitled(@NonNull String log) {
        return LogoutAccountDirections.actionShowVideoPlayer(log);
    }

    @NonNull
    public static LogoutAccountDirections.NamedFlaggedDirections openTitledFlag(@NonNull String videoPath, boolean needEdit) {
        return LogoutAccountDirections.actionShowVideoEdit(videoPath,needEdit);
    }

    @NonNull
    public static LogoutAccountDirections.TaggedDirections openTarget(@NonNull String log) {
        return LogoutAccountDirections.actionShowVideoPreview(log);
    }

}
