package com.pridelor.libbase.ui.setting;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.LogoutAccountDirections;

/**
 * 设置模块的导航方向
 */
public class SettingNavigation {

    /**
     * Holds only static factories, so no instances are made.
     */
    private SettingNavigation(){}

    /**
     * Every method here forwards to LogoutAccountDirections with its arguments unchanged, so the
     * destinations and argument types are defined there.
     */
    @NonNull
    public static NavDirections toSettingHome() {
        return LogoutAccountDirections.toSettingHome();
    }

    @NonNull
    public static LogoutAccountDirections.ArrayDirections toChoiceSheet(@NonNull String[] argsArray, @NonNull String title) {
        return LogoutAccountDirections.toChoiceSheet(argsArray, title);
    }

    @NonNull
    public static LogoutAccountDirections.TitleDirections toWebPage(@NonNull String destPath) {
        return LogoutAccountDirections.toWebPage(destPath);
    }

    @NonNull
    public static NavDirections toPrivacy() {
        return LogoutAccountDirections.toPrivacy();
    }

    @NonNull
    public static NavDirections toFeedback() {
        return LogoutAccountDirections.toFeedback();
    }

    @NonNull
    public static NavDirections toLanguage() {
        return LogoutAccountDirections.toLanguage();
    }

    @NonNull
    public static LogoutAccountDirections.SecondaryDirections toDetail(@NonNull String destPath) {
        return LogoutAccountDirections.toDetail(destPath);
    }

    @NonNull
    public static NavDirections toAbout() {
        return LogoutAccountDirections.toAbout();
    }

    @NonNull
    public static NavDirections toLicense() {
        return LogoutAccountDirections.toLicense();
    }

    @NonNull
    public static NavDirections toShare() {
        return LogoutAccountDirections.toShare();
    }

    @NonNull
    public static NavDirections toUpdate() {
        return LogoutAccountDirections.toUpdate();
    }

    /**
     * flag is passed through as given; its meaning is defined by the target destination.
     */
    @NonNull
    public static LogoutAccountDirections.FlaggedDirections toOption(@NonNull String args, boolean flag) {
        return LogoutAccountDirections.toOption(args, flag);
    }

    @NonNull
    public static NavDirections toDebug() {
        return LogoutAccountDirections.toDebug();
    }

    @NonNull
    public static LogoutAccountDirections.NamedDirections toWeb(@NonNull String destPath) {
        return LogoutAccountDirections.toWeb(destPath);
    }

    /**
     * name and flag are forwarded in this order.
     */
    @NonNull
    public static LogoutAccountDirections.NamedFlaggedDirections toSwitch(@NonNull String name, boolean flag) {
        return LogoutAccountDirections.toSwitch(name, flag);
    }

    @NonNull
    public static LogoutAccountDirections.TaggedDirections toDialog(@NonNull String destPath) {
        return LogoutAccountDirections.toDialog(destPath);
    }
}
