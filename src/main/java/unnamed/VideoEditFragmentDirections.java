package unnamed;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Every action here forwards to a LogoutAccountDirections factory whose name differs from this
 * one. For example, actionToVideoEdit builds actionShowBindPhone. The destination is therefore
 * whatever the called factory builds, not what this method's name suggests.
 */
public class VideoEditFragmentDirections {
    private VideoEditFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionToVideoEdit() {
        return LogoutAccountDirections.actionShowBindPhone();
    }

    @NonNull
    public static LogoutAccountDirections.ArrayDirections actionToVideoPreview(@NonNull String[] images, @NonNull String previewImage) {
        // The images array and the previewImage string are handed on unchanged.
        return LogoutAccountDirections.actionShowImagePreview(images, previewImage);
    }

    @NonNull
    public static LogoutAccountDirections.TitleDirections actionToVideoTrim(@NonNull String trim) {
        return LogoutAccountDirections.actionShowImageEdit(trim);
    }

    @NonNull
    public static NavDirections actionToImageEdit() {
        return LogoutAccountDirections.actionShowLogoutAccount();
    }

    @NonNull
    public static NavDirections actionToHome() {
        return LogoutAccountDirections.actionShowIndividualityAdSetting();
    }

    @NonNull
    public static NavDirections actionToSettings() {
        return LogoutAccountDirections.actionShowRecordPermissionSetting();
    }

    @NonNull
    public static LogoutAccountDirections.SecondaryDirections actionToGifPreview(@NonNull String url) {
        return LogoutAccountDirections.actionShowPublicWeb(url);
    }

    @NonNull
    public static NavDirections actionToShare() {
        return LogoutAccountDirections.actionShowSafeCenter();
    }

    @NonNull
    public static NavDirections actionToCrop() {
        return LogoutAccountDirections.actionShowRecyclerBin();
    }

    @NonNull
    public static NavDirections actionToFilter() {
        return LogoutAccountDirections.actionShowTutorial();
    }

    @NonNull
    public static NavDirections actionToSave() {
        return LogoutAccountDirections.actionShowSet();
    }

    @NonNull
    public static LogoutAccountDirections.FlaggedDirections actionToExport(@NonNull String path, boolean isToVideo) {
        // The path and the isToVideo flag are passed through in the same order.
        return LogoutAccountDirections.actionShowVideoEditFinish(path, isToVideo);
    }

    @NonNull
    public static NavDirections actionToBack() {
        return LogoutAccountDirections.actionShowUserInfo();
    }

    @NonNull
    public static LogoutAccountDirections.NamedDirections actionToDetail(@NonNull String path) {
        return LogoutAccountDirections.actionShowVideoPlayer(path);
    }

    @NonNull
    public static LogoutAccountDirections.NamedFlaggedDirections actionToPlayer(@NonNull String path, boolean gif) {
        // The path and gif flag are forwarded unchanged as the two arguments of
        // actionShowVideoEdit.
        return LogoutAccountDirections.actionShowVideoEdit(path, gif);
    }

    @NonNull
    public static LogoutAccountDirections.TaggedDirections actionToPicker(@NonNull String path) {
        return LogoutAccountDirections.actionShowVideoPreview(path);
    }
}
