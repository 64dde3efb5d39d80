/*
 * Static factories for NavDirections, grouped in one place so callers do not build navigation
 * actions themselves. Methods with no parameters return a plain NavDirections. Methods that take a
 * path, an array or a flag pass those values unchanged into the action and return that action's
 * typed directions class.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Directions class for navigation between destinations.
 */
public class MineFragmentDirections {
  /**
   * The private constructor means the class is only used through its static methods.
   */
  private MineFragmentDirections() {
  }

  @NonNull
  public static NavDirections toHome() {
    // Each method only forwards to the ImageFragmentDirections action it calls. The destination
    // comes from that action, not from this method's name.
    return ImageFragmentDirections.actionShowBindPhone();
  }

  @NonNull
  public static NavDirections toSettings() {
    return ImageFragmentDirections.actionShowLogoutAccount();
  }

  @NonNull
  public static NavDirections toAbout() {
    return ImageFragmentDirections.actionShowIndividualityAdSetting();
  }

  @NonNull
  public static NavDirections toVip() {
    return ImageFragmentDirections.actionShowRecordPermissionSetting();
  }

  /**
   * The string is passed through unchanged. Any null check on it is left to the action it calls.
   */
  @NonNull
  public static ImageFragmentDirections.TaggedDirections toFileDetail(@NonNull final String dest) {
    return ImageFragmentDirections.actionShowVideoPreview(dest);
  }

  @NonNull
  public static ImageFragmentDirections.SecondaryDirections toWebView(
      @NonNull final String dest) {
    return ImageFragmentDirections.actionShowPublicWeb(dest);
  }

  @NonNull
  public static NavDirections toPrivacy() {
    return ImageFragmentDirections.actionShowSafeCenter();
  }

  @NonNull
  public static ImageFragmentDirections.NamedDirections toVideoPreview(
      @NonNull final String videoPath) {
    return ImageFragmentDirections.actionShowVideoPlayer(videoPath);
  }

  @NonNull
  public static NavDirections toFeedback() {
    return ImageFragmentDirections.actionShowRecyclerBin();
  }

  @NonNull
  public static ImageFragmentDirections.TitleDirections toVideoEdit(
      @NonNull final String path) {
    return ImageFragmentDirections.actionShowImageEdit(path);
  }

  /**
   * The resolutions array and the checked value are passed together as the action's two arguments.
   */
  @NonNull
  public static ImageFragmentDirections.ArrayDirections toResolutionPicker(
      @NonNull final String[] resolutions, @NonNull final String checked) {
    return ImageFragmentDirections.actionShowImagePreview(resolutions, checked);
  }

  /**
   * This takes the same (path, boolean) pair as toPlayer, but it calls a different action.
   */
  @NonNull
  public static ImageFragmentDirections.FlaggedDirections toPayResult(
      @NonNull final String path, final boolean afterExport) {
    return ImageFragmentDirections.actionShowVideoEditFinish(path, afterExport);
  }

  @NonNull
  public static NavDirections toLogin() {
    return ImageFragmentDirections.actionShowTutorial();
  }

  @NonNull
  public static NavDirections toRecordSettings() {
    return ImageFragmentDirections.actionShowSet();
  }

  @NonNull
  public static NavDirections toMine() {
    return ImageFragmentDirections.actionShowUserInfo();
  }

  @NonNull
  public static ImageFragmentDirections.NamedFlaggedDirections toPlayer(
      @NonNull final String path, final boolean afterExport) {
    return ImageFragmentDirections.actionShowVideoEdit(path, afterExport);
  }
}
