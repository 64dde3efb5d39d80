/*
 * Holds no state and cannot be instantiated. Each static method returns one generated action from
 * ImageFragmentDirections and forwards its arguments unchanged and in order. Method names do not
 * follow the action names, so check the mapping below before choosing one. Nothing navigates here;
 * the returned object only describes the action and its arguments.
 */
package com.pridelor.libbase.login.ui.logoutaccount;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.ImageFragmentDirections;

/**
 * Static pass-through to ImageFragmentDirections, so callers do not depend on that type.
 */
public class LogoutAccountNavigation {
    private LogoutAccountNavigation() {
        // 防止实例化
    }

    @NonNull
    public static NavDirections toDefault() {
        return ImageFragmentDirections.actionShowBindPhone();
    }

    @NonNull
    public static ImageFragmentDirections.ArrayDirections toStringArrayPair(@NonNull String[] tags, @NonNull String pageType) {
        // tags and pageType are passed straight to actionShowImagePreview, and the annotations
        // require both to be non-null.
        return ImageFragmentDirections.actionShowImagePreview(tags, pageType);
    }

    @NonNull
    public static ImageFragmentDirections.TitleDirections toTitle(@NonNull String title) {
        return ImageFragmentDirections.actionShowImageEdit(title);
    }

    /**
     * toDefault, toFinal and toPrimary through toSeptenary take no arguments and each return a
     * fixed action; for example, toPrimary gives actionShowLogoutAccount and toSecondary gives
     * actionShowIndividualityAdSetting.
     */
    @NonNull
    public static NavDirections toPrimary() {
        return ImageFragmentDirections.actionShowLogoutAccount();
    }

    @NonNull
    public static NavDirections toSecondary() {
        return ImageFragmentDirections.actionShowIndividualityAdSetting();
    }

    @NonNull
    public static NavDirections toTertiary() {
        return ImageFragmentDirections.actionShowRecordPermissionSetting();
    }

    @NonNull
    public static ImageFragmentDirections.SecondaryDirections toMessage(@NonNull String message) {
        return ImageFragmentDirections.actionShowPublicWeb(message);
    }

    @NonNull
    public static NavDirections toQuaternary() {
        return ImageFragmentDirections.actionShowSafeCenter();
    }

    @NonNull
    public static NavDirections toQuinary() {
        return ImageFragmentDirections.actionShowRecyclerBin();
    }

    @NonNull
    public static NavDirections toSenary() {
        return ImageFragmentDirections.actionShowTutorial();
    }

    @NonNull
    public static NavDirections toSeptenary() {
        return ImageFragmentDirections.actionShowSet();
    }

    @NonNull
    public static ImageFragmentDirections.FlaggedDirections toFlagged(@NonNull String data, boolean enabled) {
        // data and enabled become the arguments of actionShowVideoEditFinish, in that order.
        return ImageFragmentDirections.actionShowVideoEditFinish(data, enabled);
    }

    @NonNull
    public static NavDirections toFinal() {
        return ImageFragmentDirections.actionShowUserInfo();
    }

    @NonNull
    public static ImageFragmentDirections.NamedDirections toNamed(@NonNull String name) {
        return ImageFragmentDirections.actionShowVideoPlayer(name);
    }

    @NonNull
    public static ImageFragmentDirections.NamedFlaggedDirections toNamedFlagged(@NonNull String name, boolean active) {
        // name and active are forwarded to actionShowVideoEdit, whereas toNamed uses
        // actionShowVideoPlayer with the name alone.
        return ImageFragmentDirections.actionShowVideoEdit(name, active);
    }

    @NonNull
    public static ImageFragmentDirections.TaggedDirections toTagged(@NonNull String code) {
        return ImageFragmentDirections.actionShowVideoPreview(code);
    }
}
