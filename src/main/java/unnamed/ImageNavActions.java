/*
 * Gives each navigation target of the image screen a readable method name and returns the matching
 * generated action from ImageFragmentDirections, ready to pass to a NavController. Methods with
 * parameters forward them unchanged into the action's arguments.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Static factories for navigation directions. Every method delegates to ImageFragmentDirections
 * and adds no logic. Mirrors ImageSelectNavActions method for method, so change both together.
 */
public class ImageNavActions {
    /**
     * Private so the class is used only through its static methods.
     */
    private ImageNavActions() {
    }

    @NonNull
    public static NavDirections toHome() {
        // Method names and generated action names differ throughout. Callers depend on the method
        // name, so remapping a method here changes where every one of its callers goes.
        return ImageFragmentDirections.actionShowBindPhone();
    }

    @NonNull
    public static ImageFragmentDirections.ArrayDirections toPreview(@NonNull String[] pathList, @NonNull String selectedPath) {
        return ImageFragmentDirections.actionShowImagePreview(pathList, selectedPath);
    }

    @NonNull
    public static ImageFragmentDirections.TitleDirections toEdit(@NonNull String imagePath) {
        return ImageFragmentDirections.actionShowImageEdit(imagePath);
    }

    @NonNull
    public static NavDirections toSettings() {
        return ImageFragmentDirections.actionShowLogoutAccount();
    }

    @NonNull
    public static NavDirections toRecycleBin() {
        return ImageFragmentDirections.actionShowIndividualityAdSetting();
    }

    @NonNull
    public static NavDirections toVideo() {
        return ImageFragmentDirections.actionShowRecordPermissionSetting();
    }

    @NonNull
    public static ImageFragmentDirections.SecondaryDirections toImageSelect(@NonNull String mode) {
        return ImageFragmentDirections.actionShowPublicWeb(mode);
    }

    @NonNull
    public static NavDirections toAbout() {
        return ImageFragmentDirections.actionShowSafeCenter();
    }

    @NonNull
    public static NavDirections toFeedback() {
        return ImageFragmentDirections.actionShowRecyclerBin();
    }

    @NonNull
    public static NavDirections toHelp() {
        return ImageFragmentDirections.actionShowTutorial();
    }

    @NonNull
    public static NavDirections toPermission() {
        return ImageFragmentDirections.actionShowSet();
    }

    @NonNull
    public static ImageFragmentDirections.FlaggedDirections toCrop(@NonNull String videoPath, boolean delete) {
        return ImageFragmentDirections.actionShowVideoEditFinish(videoPath, delete);
    }

    @NonNull
    public static NavDirections toMain() {
        return ImageFragmentDirections.actionShowUserInfo();
    }

    @NonNull
    public static ImageFragmentDirections.NamedDirections toPlayer(@NonNull String path) {
        return ImageFragmentDirections.actionShowVideoPlayer(path);
    }

    @NonNull
    public static ImageFragmentDirections.NamedFlaggedDirections toTrim(@NonNull String videoPath, boolean select) {
        return ImageFragmentDirections.actionShowVideoEdit(videoPath, select);
    }

    @NonNull
    public static ImageFragmentDirections.TaggedDirections toResult(@NonNull String type) {
        return ImageFragmentDirections.actionShowVideoPreview(type);
    }
}
