package unnamed;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Static factories for navigation directions. Every method delegates to LogoutAccountDirections
 * and adds no logic. Mirrors ImageSelectNavActions method for method, so change both together.
 */
public class ImageNavActions {
    /**
     * Not instantiable; use the static methods.
     */
    private ImageNavActions() {
    }

    @NonNull
    public static NavDirections toHome() {
        return LogoutAccountDirections.actionShowBindPhone();
    }

    @NonNull
    public static LogoutAccountDirections.ArrayDirections toPreview(@NonNull String[] pathList, @NonNull String selectedPath) {
        return LogoutAccountDirections.actionShowImagePreview(pathList, selectedPath);
    }

    @NonNull
    public static LogoutAccountDirections.TitleDirections toEdit(@NonNull String imagePath) {
        return LogoutAccountDirections.actionShowImageEdit(imagePath);
    }

    @NonNull
    public static NavDirections toSettings() {
        return LogoutAccountDirections.actionShowLogoutAccount();
    }

    @NonNull
    public static NavDirections toRecycleBin() {
        return LogoutAccountDirections.actionShowIndividualityAdSetting();
    }

    @NonNull
    public static NavDirections toVideo() {
        return LogoutAccountDirections.actionShowRecordPermissionSetting();
    }

    @NonNull
    public static LogoutAccountDirections.SecondaryDirections toImageSelect(@NonNull String mode) {
        return LogoutAccountDirections.actionShowPublicWeb(mode);
    }

    @NonNull
    public static NavDirections toAbout() {
        return LogoutAccountDirections.actionShowSafeCenter();
    }

    @NonNull
    public static NavDirections toFeedback() {
        return LogoutAccountDirections.actionShowRecyclerBin();
    }

    @NonNull
    public static NavDirections toHelp() {
        return LogoutAccountDirections.actionShowTutorial();
    }

    @NonNull
    public static NavDirections toPermission() {
        return LogoutAccountDirections.actionShowSet();
    }

    /**
     * Arguments keep the delegated action's order: path first, then the flag.
     */
    @NonNull
    public static LogoutAccountDirections.FlaggedDirections toCrop(@NonNull String videoPath, boolean delete) {
        return LogoutAccountDirections.actionShowVideoEditFinish(videoPath, delete);
    }

    @NonNull
    public static NavDirections toMain() {
        return LogoutAccountDirections.actionShowUserInfo();
    }

    @NonNull
    public static LogoutAccountDirections.NamedDirections toPlayer(@NonNull String path) {
        return LogoutAccountDirections.actionShowVideoPlayer(path);
    }

    @NonNull
    public static LogoutAccountDirections.NamedFlaggedDirections toTrim(@NonNull String videoPath, boolean select) {
        return LogoutAccountDirections.actionShowVideoEdit(videoPath, select);
    }

    @NonNull
    public static LogoutAccountDirections.TaggedDirections toResult(@NonNull String type) {
        return LogoutAccountDirections.actionShowVideoPreview(type);
    }
}
