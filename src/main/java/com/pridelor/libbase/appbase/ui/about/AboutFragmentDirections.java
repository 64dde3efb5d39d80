package com.pridelor.libbase.appbase.ui.about;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.LogoutAccountDirections;

/**
 * Static forwarders to LogoutAccountDirections. Each method returns exactly the action named in
 * its body, whatever its own name; for example, toLogin yields actionShowRecyclerBin.
 */
public class AboutFragmentDirections {
    private AboutFragmentDirections() {
    }

    @NonNull
    public static NavDirections toWelcome() {
        return LogoutAccountDirections.actionShowBindPhone();
    }

    @NonNull
    public static LogoutAccountDirections.ArrayDirections toWebPageWithUrls(@NonNull String[] urls,
            @NonNull String title) {
        return LogoutAccountDirections.actionShowImagePreview(urls, title);
    }

    @NonNull
    public static LogoutAccountDirections.TitleDirections toBrowserWithUrl(
            @NonNull String url) {
        return LogoutAccountDirections.actionShowImageEdit(url);
    }

    @NonNull
    public static NavDirections toSettings() {
        return LogoutAccountDirections.actionShowLogoutAccount();
    }

    @NonNull
    public static NavDirections toPrivacy() {
        return LogoutAccountDirections.actionShowIndividualityAdSetting();
    }

    @NonNull
    public static NavDirections toAbout() {
        return LogoutAccountDirections.actionShowRecordPermissionSetting();
    }

    @NonNull
    public static LogoutAccountDirections.SecondaryDirections toWebPage(
            @NonNull String url) {
        return LogoutAccountDirections.actionShowPublicWeb(url);
    }

    @NonNull
    public static NavDirections toHome() {
        return LogoutAccountDirections.actionShowSafeCenter();
    }

    @NonNull
    public static NavDirections toLogin() {
        return LogoutAccountDirections.actionShowRecyclerBin();
    }

    @NonNull
    public static NavDirections toSearch() {
        return LogoutAccountDirections.actionShowTutorial();
    }

    @NonNull
    public static NavDirections toVip() {
        return LogoutAccountDirections.actionShowSet();
    }

    /**
     * videoPath and original are handed to the action factory in that order.
     */
    @NonNull
    public static LogoutAccountDirections.FlaggedDirections toDetailWithFlag(
            @NonNull String videoPath, boolean original) {
        return LogoutAccountDirections.actionShowVideoEditFinish(videoPath, original);
    }

    @NonNull
    public static NavDirections toFeedback() {
        return LogoutAccountDirections.actionShowUserInfo();
    }

    @NonNull
    public static LogoutAccountDirections.NamedDirections toDetail(
            @NonNull String videoPath) {
        return LogoutAccountDirections.actionShowVideoPlayer(videoPath);
    }

    @NonNull
    public static LogoutAccountDirections.NamedFlaggedDirections toDetailWithMode(
            @NonNull String videoPath, boolean original) {
        return LogoutAccountDirections.actionShowVideoEdit(videoPath, original);
    }

    @NonNull
    public static LogoutAccountDirections.TaggedDirections toCategory(
            @NonNull String videoPath) {
        return LogoutAccountDirections.actionShowVideoPreview(videoPath);
    }
}
