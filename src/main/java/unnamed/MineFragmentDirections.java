package unnamed;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Directions class for navigation between destinations.
 */
public class MineFragmentDirections {
  /**
   * Only static factories; never instantiated.
   */
  private MineFragmentDirections() {
  }

  @NonNull
  public static NavDirections toHome() {
    // Each method only forwards to the LogoutAccountDirections action it calls. The destination
    // comes from that action, not from this method's name.
    return LogoutAccountDirections.actionShowBindPhone();
  }

  @NonNull
  public static NavDirections toSettings() {
    return LogoutAccountDirections.actionShowLogoutAccount();
  }

  @NonNull
  public static NavDirections toAbout() {
    return LogoutAccountDirections.actionShowIndividualityAdSetting();
  }

  @NonNull
  public static NavDirections toVip() {
    return LogoutAccountDirections.actionShowRecordPermissionSetting();
  }

  @NonNull
  public static LogoutAccountDirections.TaggedDirections toFileDetail(@NonNull final String dest) {
    // The string is passed to the action unchanged and must not be null.
    return LogoutAccountDirections.actionShowVideoPreview(dest);
  }

  @NonNull
  public static LogoutAccountDirections.SecondaryDirections toWebView(
      @NonNull final String dest) {
    return LogoutAccountDirections.actionShowPublicWeb(dest);
  }

  @NonNull
  public static NavDirections toPrivacy() {
    return LogoutAccountDirections.actionShowSafeCenter();
  }

  @NonNull
  public static LogoutAccountDirections.NamedDirections toVideoPreview(
      @NonNull final String videoPath) {
    return LogoutAccountDirections.actionShowVideoPlayer(videoPath);
  }

  @NonNull
  public static NavDirections toFeedback() {
    return LogoutAccountDirections.actionShowRecyclerBin();
  }

  @NonNull
  public static LogoutAccountDirections.TitleDirections toVideoEdit(
      @NonNull final String path) {
    return LogoutAccountDirections.actionShowImageEdit(path);
  }

  @NonNull
  public static LogoutAccountDirections.ArrayDirections toResolutionPicker(
      @NonNull final String[] resolutions, @NonNull final String checked) {
    // Both the option array and the checked value are forwarded as given.
    return LogoutAccountDirections.actionShowImagePreview(resolutions, checked);
  }

  @NonNull
  public static LogoutAccountDirections.FlaggedDirections toPayResult(
      @NonNull final String path, final boolean afterExport) {
    // toPayResult and toPlayer take the same path and afterExport pair but build different
    // actions.
    return LogoutAccountDirections.actionShowVideoEditFinish(path, afterExport);
  }

  @NonNull
  public static NavDirections toLogin() {
    return LogoutAccountDirections.actionShowTutorial();
  }

  @NonNull
  public static NavDirections toRecordSettings() {
    return LogoutAccountDirections.actionShowSet();
  }

  @NonNull
  public static NavDirections toMine() {
    return LogoutAccountDirections.actionShowUserInfo();
  }

  @NonNull
  public static LogoutAccountDirections.NamedFlaggedDirections toPlayer(
      @NonNull final String path, final boolean afterExport) {
    return LogoutAccountDirections.actionShowVideoEdit(path, afterExport);
  }
}
