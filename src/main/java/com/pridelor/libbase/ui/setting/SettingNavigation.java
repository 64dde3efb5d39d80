/*
 * Static shortcuts for settings navigation: each method returns a NavDirections object built by
 * ImageFragmentDirections, which a caller hands to a NavController. Methods without parameters
 * return the plain NavDirections interface. Methods with parameters return the typed directions
 * class of the action they call, so callers keep that specific type.
 */
package com.pridelor.libbase.ui.setting;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.ImageFragmentDirections;

/**
 * 设置模块的导航方向
 */
public class SettingNavigation {

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private SettingNavigation(){}

    /**
     * Every method here forwards to ImageFragmentDirections with its arguments unchanged, so the
     * destinations and argument types are defined there.
     */
    @NonNull
    public static NavDirections toSettingHome() {
        // Takes no arguments, so the returned directions carry only the action.
        return ImageFragmentDirections.actionShowBindPhone();
    }

    @NonNull
    public static ImageFragmentDirections.ArrayDirections toChoiceSheet(@NonNull String[] argsArray, @NonNull String title) {
        // Arguments are passed in the order argsArray, title, and neither may be null.
        return ImageFragmentDirections.actionShowImagePreview(argsArray, title);
    }

    @NonNull
    public static ImageFragmentDirections.TitleDirections toWebPage(@NonNull String destPath) {
        // destPath is the action's only argument; toDetail, toWeb and toDialog have the same
        // single-string shape, each with its own directions class.
        return ImageFragmentDirections.actionShowImageEdit(destPath);
    }

    @NonNull
    public static NavDirections toPrivacy() {
        return ImageFragmentDirections.actionShowLogoutAccount();
    }

    @NonNull
    public static NavDirections toFeedback() {
        return ImageFragmentDirections.actionShowIndividualityAdSetting();
    }

    @NonNull
    public static NavDirections toLanguage() {
        return ImageFragmentDirections.actionShowRecordPermissionSetting();
    }

    @NonNull
    public static ImageFragmentDirections.SecondaryDirections toDetail(@NonNull String destPath) {
        return ImageFragmentDirections.actionShowPublicWeb(destPath);
    }

    @NonNull
    public static NavDirections toAbout() {
        return ImageFragmentDirections.actionShowSafeCenter();
    }

    @NonNull
    public static NavDirections toLicense() {
        return ImageFragmentDirections.actionShowRecyclerBin();
    }

    @NonNull
    public static NavDirections toShare() {
        return ImageFragmentDirections.actionShowTutorial();
    }

    @NonNull
    public static NavDirections toUpdate() {
        return ImageFragmentDirections.actionShowSet();
    }

    @NonNull
    public static ImageFragmentDirections.FlaggedDirections toOption(@NonNull String args, boolean flag) {
        // args and flag are passed to the action in that order.
        return ImageFragmentDirections.actionShowVideoEditFinish(args, flag);
    }

    @NonNull
    public static NavDirections toDebug() {
        return ImageFragmentDirections.actionShowUserInfo();
    }

    @NonNull
    public static ImageFragmentDirections.NamedDirections toWeb(@NonNull String destPath) {
        return ImageFragmentDirections.actionShowVideoPlayer(destPath);
    }

    @NonNull
    public static ImageFragmentDirections.NamedFlaggedDirections toSwitch(@NonNull String name, boolean flag) {
        // name and flag are passed to the action in that order.
        return ImageFragmentDirections.actionShowVideoEdit(name, flag);
    }

    @NonNull
    public static ImageFragmentDirections.TaggedDirections toDialog(@NonNull String destPath) {
        return ImageFragmentDirections.actionShowVideoPreview(destPath);
    }
}
