package com.pridelor.libbase.login.ui.bindphone;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.LogoutAccountDirections;

/**
 * Static forwarders that expose the LogoutAccountDirections navigation actions under this screen's
 * name. Each method returns exactly what the delegate returns.
 */
public class BindPhoneDirections {
  /**
   * The class holds only static methods, so it is never instantiated.
   */
  private BindPhoneDirections() {
  }

  @NonNull
  public static NavDirections actionBack() {
    return LogoutAccountDirections.actionBack();
  }

  @NonNull
  public static LogoutAccountDirections.ArrayDirections actionChooseOptions(@NonNull String[] arrayId,
      @NonNull String param) {
    return LogoutAccountDirections.actionChooseOptions(arrayId, param);
  }

  @NonNull
  public static LogoutAccountDirections.TitleDirections actionShowWebView(@NonNull String title) {
    return LogoutAccountDirections.actionShowWebView(title);
  }

  @NonNull
  public static NavDirections actionFinish() {
    return LogoutAccountDirections.actionFinish();
  }

  @NonNull
  public static NavDirections actionBindSuccess() {
    return LogoutAccountDirections.actionBindSuccess();
  }

  @NonNull
  public static NavDirections actionRebind() {
    return LogoutAccountDirections.actionRebind();
  }

  @NonNull
  public static LogoutAccountDirections.SecondaryDirections actionToPage(@NonNull String type) {
    return LogoutAccountDirections.actionToPage(type);
  }

  @NonNull
  public static NavDirections actionDone() {
    return LogoutAccountDirections.actionDone();
  }

  @NonNull
  public static NavDirections actionShowTip() {
    return LogoutAccountDirections.actionShowTip();
  }

  @NonNull
  public static NavDirections actionRetry() {
    return LogoutAccountDirections.actionRetry();
  }

  @NonNull
  public static NavDirections actionSkip() {
    return LogoutAccountDirections.actionSkip();
  }

  @NonNull
  public static LogoutAccountDirections.FlaggedDirections actionWithFlag(@NonNull String type, boolean hideSkip) {
    return LogoutAccountDirections.actionWithFlag(type, hideSkip);
  }

  @NonNull
  public static NavDirections actionClose() {
    return LogoutAccountDirections.actionClose();
  }

  @NonNull
  public static LogoutAccountDirections.NamedDirections actionWithName(@NonNull String name) {
    return LogoutAccountDirections.actionWithName(name);
  }

  @NonNull
  public static LogoutAccountDirections.NamedFlaggedDirections actionWithNameFlag(@NonNull String type, boolean hideSkip) {
    return LogoutAccountDirections.actionWithNameFlag(type, hideSkip);
  }

  @NonNull
  public static LogoutAccountDirections.TaggedDirections actionWithUrl(@NonNull String url) {
    return LogoutAccountDirections.actionWithUrl(url);
  }
}
