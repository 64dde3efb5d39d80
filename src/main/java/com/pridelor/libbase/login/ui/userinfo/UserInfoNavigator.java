package com.pridelor.libbase.login.ui.userinfo;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.LogoutAccountDirections;

/**
 * Static holder of NavDirections built by LogoutAccountDirections. The destination comes from the
 * action each method returns, not from the method name. For example, toHome() returns
 * actionShowBindPhone().
 */
public class UserInfoNavigator {

    private UserInfoNavigator() {
        // 私有构造函数防止实例化
    }


    @NonNull
    public static NavDirections toHome() {
        return LogoutAccountDirections.actionShowBindPhone();
    }

    @NonNull
    public static NavDirections toMain() {
        return LogoutAccountDirections.actionShowLogoutAccount();
    }

    @NonNull
    public static NavDirections toLogin() {
        return LogoutAccountDirections.actionShowRecordPermissionSetting();
    }

    /**
     * Returns the specific directions type rather than NavDirections, with title set as the action
     * argument.
     */
    @NonNull
    public static LogoutAccountDirections.SecondaryDirections toWebPage(@NonNull String title) {
        return LogoutAccountDirections.actionShowPublicWeb(title);
    }

    @NonNull
    public static NavDirections toCancel() {
        return LogoutAccountDirections.actionShowUserInfo();
    }

    @NonNull
    public static LogoutAccountDirections.NamedFlaggedDirections toNotice(@NonNull String title, boolean highlight) {
        return LogoutAccountDirections.actionShowVideoEdit(title, highlight);
    }

    @NonNull
    public static LogoutAccountDirections.TaggedDirections toCrop(@NonNull String tag) {
        return LogoutAccountDirections.actionShowVideoPreview(tag);
    }

    @NonNull
    public static NavDirections toSettings() {
        return LogoutAccountDirections.actionShowIndividualityAdSetting();
    }

    @NonNull
    public static NavDirections toSecurity() {
        return LogoutAccountDirections.actionShowSafeCenter();
    }

    @NonNull
    public static LogoutAccountDirections.FlaggedDirections toConfirm(@NonNull String message, boolean cancelable) {
        return LogoutAccountDirections.actionShowVideoEditFinish(message, cancelable);
    }

    @NonNull
    public static NavDirections toEditProfile() {
        return LogoutAccountDirections.actionShowTutorial();
    }

    @NonNull
    public static LogoutAccountDirections.TitleDirections toDetail(@NonNull String title) {
        return LogoutAccountDirections.actionShowImageEdit(title);
    }

    @NonNull
    public static LogoutAccountDirections.ArrayDirections toPickItems(@NonNull String[] values, @NonNull String title) {
        return LogoutAccountDirections.actionShowImagePreview(values, title);
    }

    @NonNull
    public static NavDirections toBindPhone() {
        return LogoutAccountDirections.actionShowRecyclerBin();
    }

    @NonNull
    public static NavDirections toPrivacy() {
        return LogoutAccountDirections.actionShowSet();
    }

    @NonNull
    public static LogoutAccountDirections.NamedDirections toVerify(@NonNull String phone) {
        return LogoutAccountDirections.actionShowVideoPlayer(phone);
    }
}
