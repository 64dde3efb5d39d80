package com.pridelor.libbase.login.ui.logoutaccount;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import unnamed.LogoutAccountDirections;

/**
 * Static pass-through to LogoutAccountDirections, so callers do not depend on that type.
 */
public class LogoutAccountNavigation {
    private LogoutAccountNavigation() {
        // 防止实例化
    }

    @NonNull
    public static NavDirections toDefault() {
        return LogoutAccountDirections.toDefault();
    }

    @NonNull
    public static LogoutAccountDirections.ArrayDirections toStringArrayPair(@NonNull String[] tags, @NonNull String pageType) {
        return LogoutAccountDirections.toStringArrayPair(tags, pageType);
    }

    @NonNull
    public static LogoutAccountDirections.TitleDirections toTitle(@NonNull String title) {
        return LogoutAccountDirections.toTitle(title);
    }

    @NonNull
    public static NavDirections toPrimary() {
        return LogoutAccountDirections.toPrimary();
    }

    @NonNull
    public static NavDirections toSecondary() {
        return LogoutAccountDirections.toSecondary();
    }

    @NonNull
    public static NavDirections toTertiary() {
        return LogoutAccountDirections.toTertiary();
    }

    @NonNull
    public static LogoutAccountDirections.SecondaryDirections toMessage(@NonNull String message) {
        return LogoutAccountDirections.toMessage(message);
    }

    @NonNull
    public static NavDirections toQuaternary() {
        return LogoutAccountDirections.toQuaternary();
    }

    @NonNull
    public static NavDirections toQuinary() {
        return LogoutAccountDirections.toQuinary();
    }

    @NonNull
    public static NavDirections toSenary() {
        return LogoutAccountDirections.toSenary();
    }

    @NonNull
    public static NavDirections toSeptenary() {
        return LogoutAccountDirections.toSeptenary();
    }

    @NonNull
    public static LogoutAccountDirections.FlaggedDirections toFlagged(@NonNull String data, boolean enabled) {
        return LogoutAccountDirections.toFlagged(data, enabled);
    }

    @NonNull
    public static NavDirections toFinal() {
        return LogoutAccountDirections.toFinal();
    }

    @NonNull
    public static LogoutAccountDirections.NamedDirections toNamed(@NonNull String name) {
        return LogoutAccountDirections.toNamed(name);
    }

    @NonNull
    public static LogoutAccountDirections.NamedFlaggedDirections toNamedFlagged(@NonNull String name, boolean active) {
        return LogoutAccountDirections.toNamedFlagged(name, active);
    }

    @NonNull
    public static LogoutAccountDirections.TaggedDirections toTagged(@NonNull String code) {
        return LogoutAccountDirections.toTagged(code);
    }
}
