/*
 * Gives the safe-center screen a set of navigation actions, each a one-line static factory
 * returning an ImageFragmentDirections result. Factories without arguments return plain
 * NavDirections. The ones with arguments return ImageFragmentDirections' own typed classes and
 * pass their parameters straight through, in order.
 */
package com.pridelor.libbase.login.ui.safe;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.ImageFragmentDirections;

/**
 * Every factory only forwards to ImageFragmentDirections, so destinations and argument rules come
 * from there. Changing that class changes these results too. The class is a static holder and is
 * never instantiated.
 */
public class SafeCenterFragmentDirections {
  private SafeCenterFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToMain() {
    // Returns the bind-phone action; the forwarded call picks the target, not the method name.
    return ImageFragmentDirections.actionShowBindPhone();
  }

  @NonNull
  public static ImageFragmentDirections.ArrayDirections actionWithArray(@NonNull String[] items, @NonNull String name) {
    // Both arguments are forwarded as given; the array reference itself is passed, with no copy
    // made here.
    return ImageFragmentDirections.actionShowImagePreview(items, name);
  }

  @NonNull
  public static ImageFragmentDirections.TitleDirections actionWithName(@NonNull String title) {
    return ImageFragmentDirections.actionShowImageEdit(title);
  }

  @NonNull
  public static NavDirections actionToBack() {
    // Returns the logout-account action from ImageFragmentDirections.
    return ImageFragmentDirections.actionShowLogoutAccount();
  }

  @NonNull
  public static NavDirections actionToLogin() {
    return ImageFragmentDirections.actionShowIndividualityAdSetting();
  }

  @NonNull
  public static NavDirections actionToSetting() {
    // Returns the record-permission-setting action.
    return ImageFragmentDirections.actionShowRecordPermissionSetting();
  }

  @NonNull
  public static ImageFragmentDirections.SecondaryDirections actionWithUrl(@NonNull String url) {
    return ImageFragmentDirections.actionShowPublicWeb(url);
  }

  @NonNull
  public static NavDirections actionToVerify() {
    // Returns the action that ImageFragmentDirections names for the safe center.
    return ImageFragmentDirections.actionShowSafeCenter();
  }

  @NonNull
  public static NavDirections actionToPassword() {
    return ImageFragmentDirections.actionShowRecyclerBin();
  }

  @NonNull
  public static NavDirections actionToPhone() {
    return ImageFragmentDirections.actionShowTutorial();
  }

  @NonNull
  public static NavDirections actionToEmail() {
    return ImageFragmentDirections.actionShowSet();
  }

  @NonNull
  public static ImageFragmentDirections.FlaggedDirections actionWithFlag(@NonNull String message, boolean enabled) {
    // Message and flag go through unchanged, message first, and the result carries both.
    return ImageFragmentDirections.actionShowVideoEditFinish(message, enabled);
  }

  @NonNull
  public static NavDirections actionToPrivacy() {
    return ImageFragmentDirections.actionShowUserInfo();
  }

  @NonNull
  public static ImageFragmentDirections.NamedDirections actionWithTitle(@NonNull String text) {
    return ImageFragmentDirections.actionShowVideoPlayer(text);
  }

  @NonNull
  public static ImageFragmentDirections.NamedFlaggedDirections actionWithTitleFlag(@NonNull String header,
      boolean visible) {
    // Passes header, then visible, in the same order as the parameters.
    return ImageFragmentDirections.actionShowVideoEdit(header, visible);
  }

  @NonNull
  public static ImageFragmentDirections.TaggedDirections actionWithPath(@NonNull String tag) {
    return ImageFragmentDirections.actionShowVideoPreview(tag);
  }
}
