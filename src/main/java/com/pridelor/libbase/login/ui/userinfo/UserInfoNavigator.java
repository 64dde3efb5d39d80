/*
 * Wraps ImageFragmentDirections factory calls in static to* methods, each returning the
 * NavDirections for one action so a caller can pass it to a navigation controller. Methods that
 * take parameters forward them unchanged, in the same order, as the action's arguments. The class
 * holds no state and cannot be instantiated.
 */
package com.pridelor.libbase.login.ui.userinfo;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.ImageFragmentDirections;

/**
 * Static holder of NavDirections built by ImageFragmentDirections. The destination comes from the
 * action each method returns, not from the method name. For example, toHome() returns
 * actionShowBindPhone().
 */
public class UserInfoNavigator {

    private UserInfoNavigator() {
        // 私有构造函数防止实例化
    }


    @NonNull
    public static NavDirections toHome() {
        return ImageFragmentDirections.actionShowBindPhone();
    }

    @NonNull
    public static NavDirections toMain() {
        return ImageFragmentDirections.actionShowLogoutAccount();
    }

    @NonNull
    public static NavDirections toLogin() {
        return ImageFragmentDirections.actionShowRecordPermissionSetting();
    }

    @NonNull
    public static ImageFragmentDirections.SecondaryDirections toWebPage(@NonNull String title) {
        return ImageFragmentDirections.actionShowPublicWeb(title);
    }

    @NonNull
    public static NavDirections toCancel() {
        return ImageFragmentDirections.actionShowUserInfo();
    }

    @NonNull
    public static ImageFragmentDirections.NamedFlaggedDirections toNotice(@NonNull String title, boolean highlight) {
        return ImageFragmentDirections.actionShowVideoEdit(title, highlight);
    }

    @NonNull
    public static ImageFragmentDirections.TaggedDirections toCrop(@NonNull String tag) {
        return ImageFragmentDirections.actionShowVideoPreview(tag);
    }

    @NonNull
    public static NavDirections toSettings() {
        return ImageFragmentDirections.actionShowIndividualityAdSetting();
    }

    @NonNull
    public static NavDirections toSecurity() {
        return ImageFragmentDirections.actionShowSafeCenter();
    }

    @NonNull
    public static ImageFragmentDirections.FlaggedDirections toConfirm(@NonNull String message, boolean cancelable) {
        return ImageFragmentDirections.actionShowVideoEditFinish(message, cancelable);
    }

    @NonNull
    public static NavDirections toEditProfile() {
        return ImageFragmentDirections.actionShowTutorial();
    }

    @NonNull
    public static ImageFragmentDirections.TitleDirections toDetail(@NonNull String title) {
        return ImageFragmentDirections.actionShowImageEdit(title);
    }

    @NonNull
    public static ImageFragmentDirections.ArrayDirections toPickItems(@NonNull String[] values, @NonNull String title) {
        return ImageFragmentDirections.actionShowImagePreview(values, title);
    }

    @NonNull
    public static NavDirections toBindPhone() {
        return ImageFragmentDirections.actionShowRecyclerBin();
    }

    @NonNull
    public static NavDirections toPrivacy() {
        return ImageFragmentDirections.actionShowSet();
    }

    @NonNull
    public static ImageFragmentDirections.NamedDirections toVerify(@NonNull String phone) {
        return ImageFragmentDirections.actionShowVideoPlayer(phone);
    }
}
