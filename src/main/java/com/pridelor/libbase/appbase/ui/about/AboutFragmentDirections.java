/*
 * Maps About-screen navigation calls to the action factories of ImageFragmentDirections. The
 * private constructor means the class is only a holder of static methods. Methods that take
 * arguments pass them on unchanged and in the same order. Those methods return the
 * argument-carrying subtypes, so callers can read the values back before navigating; the others
 * return plain NavDirections to hand to NavController.navigate.
 */
package com.pridelor.libbase.appbase.ui.about;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.ImageFragmentDirections;

/**
 * Static forwarders to ImageFragmentDirections. Each method returns exactly the action named in
 * its body, whatever its own name; for example, toLogin yields actionShowRecyclerBin.
 */
public class AboutFragmentDirections {
    private AboutFragmentDirections() {
    }

    @NonNull
    public static NavDirections toWelcome() {
        return ImageFragmentDirections.actionShowBindPhone();
    }

    @NonNull
    public static ImageFragmentDirections.ArrayDirections toWebPageWithUrls(@NonNull String[] urls,
            @NonNull String title) {
        // The URL array and the title reach the preview action in the order they are received.
        return ImageFragmentDirections.actionShowImagePreview(urls, title);
    }

    @NonNull
    public static ImageFragmentDirections.TitleDirections toBrowserWithUrl(
            @NonNull String url) {
        // Only the URL is passed on, even though the result type is TitleDirections.
        return ImageFragmentDirections.actionShowImageEdit(url);
    }

    @NonNull
    public static NavDirections toSettings() {
        return ImageFragmentDirections.actionShowLogoutAccount();
    }

    @NonNull
    public static NavDirections toPrivacy() {
        return ImageFragmentDirections.actionShowIndividualityAdSetting();
    }

    @NonNull
    public static NavDirections toAbout() {
        return ImageFragmentDirections.actionShowRecordPermissionSetting();
    }

    @NonNull
    public static ImageFragmentDirections.SecondaryDirections toWebPage(
            @NonNull String url) {
        // The URL is forwarded to the public-web action, and the result is a SecondaryDirections
        // that carries it.
        return ImageFragmentDirections.actionShowPublicWeb(url);
    }

    @NonNull
    public static NavDirections toHome() {
        return ImageFragmentDirections.actionShowSafeCenter();
    }

    @NonNull
    public static NavDirections toLogin() {
        return ImageFragmentDirections.actionShowRecyclerBin();
    }

    @NonNull
    public static NavDirections toSearch() {
        return ImageFragmentDirections.actionShowTutorial();
    }

    @NonNull
    public static NavDirections toVip() {
        return ImageFragmentDirections.actionShowSet();
    }

    @NonNull
    public static ImageFragmentDirections.FlaggedDirections toDetailWithFlag(
            @NonNull String videoPath, boolean original) {
        // videoPath and the original flag are both forwarded to the edit-finish action, and the
        // result is a FlaggedDirections.
        return ImageFragmentDirections.actionShowVideoEditFinish(videoPath, original);
    }

    @NonNull
    public static NavDirections toFeedback() {
        return ImageFragmentDirections.actionShowUserInfo();
    }

    @NonNull
    public static ImageFragmentDirections.NamedDirections toDetail(
            @NonNull String videoPath) {
        // Only the video path is forwarded, and the result is a NamedDirections.
        return ImageFragmentDirections.actionShowVideoPlayer(videoPath);
    }

    @NonNull
    public static ImageFragmentDirections.NamedFlaggedDirections toDetailWithMode(
            @NonNull String videoPath, boolean original) {
        // This takes the same two arguments as toDetailWithFlag but builds the video-edit action,
        // so the two methods differ only in their target.
        return ImageFragmentDirections.actionShowVideoEdit(videoPath, original);
    }

    @NonNull
    public static ImageFragmentDirections.TaggedDirections toCategory(
            @NonNull String videoPath) {
        // The video path alone goes to the preview action, and the result is a TaggedDirections.
        return ImageFragmentDirections.actionShowVideoPreview(videoPath);
    }
}
