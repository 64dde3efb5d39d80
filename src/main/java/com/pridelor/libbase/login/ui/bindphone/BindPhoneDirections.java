/*
 * Builds navigation actions for this screen as static methods. Each method hands its arguments
 * unchanged to one ImageFragmentDirections action and returns that action's result. The method
 * names here do not match the delegate action names. The destination and the argument keys are
 * whatever the delegate defines, so read the delegate before changing a call site.
 */
package com.pridelor.libbase.login.ui.bindphone;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.ImageFragmentDirections;

/**
 * Static forwarders that expose the ImageFragmentDirections navigation actions under this screen's
 * name. Each method returns exactly what the delegate returns.
 */
public class BindPhoneDirections {
  /**
   * Private, so the class is used only through its static methods and is never instantiated.
   */
  private BindPhoneDirections() {
  }

  @NonNull
  public static NavDirections actionBack() {
    // Returns whatever actionShowBindPhone builds; nothing here pops the back stack. The same
    // name-to-action mismatch holds for every method below.
    return ImageFragmentDirections.actionShowBindPhone();
  }

  @NonNull
  public static ImageFragmentDirections.ArrayDirections actionChooseOptions(@NonNull String[] arrayId,
      @NonNull String param) {
    // Forwards arrayId and param in the same order. The result is typed as the delegate's
    // ArrayDirections rather than plain NavDirections.
    return ImageFragmentDirections.actionShowImagePreview(arrayId, param);
  }

  @NonNull
  public static ImageFragmentDirections.TitleDirections actionShowWebView(@NonNull String title) {
    return ImageFragmentDirections.actionShowImageEdit(title);
  }

  @NonNull
  public static NavDirections actionFinish() {
    return ImageFragmentDirections.actionShowLogoutAccount();
  }

  @NonNull
  public static NavDirections actionBindSuccess() {
    return ImageFragmentDirections.actionShowIndividualityAdSetting();
  }

  @NonNull
  public static NavDirections actionRebind() {
    return ImageFragmentDirections.actionShowRecordPermissionSetting();
  }

  @NonNull
  public static ImageFragmentDirections.SecondaryDirections actionToPage(@NonNull String type) {
    return ImageFragmentDirections.actionShowPublicWeb(type);
  }

  @NonNull
  public static NavDirections actionDone() {
    return ImageFragmentDirections.actionShowSafeCenter();
  }

  @NonNull
  public static NavDirections actionShowTip() {
    return ImageFragmentDirections.actionShowRecyclerBin();
  }

  @NonNull
  public static NavDirections actionRetry() {
    return ImageFragmentDirections.actionShowTutorial();
  }

  @NonNull
  public static NavDirections actionSkip() {
    return ImageFragmentDirections.actionShowSet();
  }

  @NonNull
  public static ImageFragmentDirections.FlaggedDirections actionWithFlag(@NonNull String type, boolean hideSkip) {
    // Both the string and the boolean are forwarded as given; hideSkip is not checked or defaulted
    // here.
    return ImageFragmentDirections.actionShowVideoEditFinish(type, hideSkip);
  }

  @NonNull
  public static NavDirections actionClose() {
    return ImageFragmentDirections.actionShowUserInfo();
  }

  @NonNull
  public static ImageFragmentDirections.NamedDirections actionWithName(@NonNull String name) {
    return ImageFragmentDirections.actionShowVideoPlayer(name);
  }

  @NonNull
  public static ImageFragmentDirections.NamedFlaggedDirections actionWithNameFlag(@NonNull String type, boolean hideSkip) {
    return ImageFragmentDirections.actionShowVideoEdit(type, hideSkip);
  }

  @NonNull
  public static ImageFragmentDirections.TaggedDirections actionWithUrl(@NonNull String url) {
    // url is passed through without any check.
    return ImageFragmentDirections.actionShowVideoPreview(url);
  }
}
