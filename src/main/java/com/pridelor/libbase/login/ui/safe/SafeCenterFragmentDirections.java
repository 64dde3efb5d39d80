package com.pridelor.libbase.login.ui.safe;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.LogoutAccountDirections;

/**
 * Every factory only forwards to LogoutAccountDirections, so destinations and argument rules come
 * from there. Changing that class changes these results too. The class is a static holder and is
 * never instantiated.
 */
public class SafeCenterFragmentDirections {
  private SafeCenterFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToMain() {
    return LogoutAccountDirections.actionToMain();
  }

  @NonNull
  public static LogoutAccountDirections.ArrayDirections actionWithArray(@NonNull String[] items, @NonNull String name) {
    // Items and name go through unchanged; both are declared non-null.
    return LogoutAccountDirections.actionWithArray(items, name);
  }

  @NonNull
  public static LogoutAccountDirections.TitleDirections actionWithName(@NonNull String title) {
    return LogoutAccountDirections.actionWithName(title);
  }

  @NonNull
  public static NavDirections actionToBack() {
    return LogoutAccountDirections.actionToBack();
  }

  @NonNull
  public static NavDirections actionToLogin() {
    return LogoutAccountDirections.actionToLogin();
  }

  @NonNull
  public static NavDirections actionToSetting() {
    return LogoutAccountDirections.actionToSetting();
  }

  @NonNull
  public static LogoutAccountDirections.SecondaryDirections actionWithUrl(@NonNull String url) {
    return LogoutAccountDirections.actionWithUrl(url);
  }

  @NonNull
  public static NavDirections actionToVerify() {
    return LogoutAccountDirections.actionToVerify();
  }

  @NonNull
  public static NavDirections actionToPassword() {
    return LogoutAccountDirections.actionToPassword();
  }

  @NonNull
  public static NavDirections actionToPhone() {
    return LogoutAccountDirections.actionToPhone();
  }

  @NonNull
  public static NavDirections actionToEmail() {
    return LogoutAccountDirections.actionToEmail();
  }

  /**
   * The message and the enabled flag are forwarded as given, with nothing stored here.
   */
  @NonNull
  public static LogoutAccountDirections.FlaggedDirections actionWithFlag(@NonNull String message, boolean enabled) {
    return LogoutAccountDirections.actionWithFlag(message, enabled);
  }

  @NonNull
  public static NavDirections actionToPrivacy() {
    return LogoutAccountDirections.actionToPrivacy();
  }

  @NonNull
  public static LogoutAccountDirections.NamedDirections actionWithTitle(@NonNull String text) {
    return LogoutAccountDirections.actionWithTitle(text);
  }

  /**
   * The header and the visible flag reach the delegate in this order.
   */
  @NonNull
  public static LogoutAccountDirections.NamedFlaggedDirections actionWithTitleFlag(@NonNull String header,
      boolean visible) {
    return LogoutAccountDirections.actionWithTitleFlag(header, visible);
  }

  /**
   * The tag argument fills the delegate's path action.
   */
  @NonNull
  public static LogoutAccountDirections.TaggedDirections actionWithPath(@NonNull String tag) {
    return LogoutAccountDirections.actionWithPath(tag);
  }
}
