package unnamed;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * The app's display language: either the system language or a locale the user chose, stored in
 * shared preferences and applied to every context this helper wraps.
 */
public class LanguageHelper {
    private static final String PREFS_NAME = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";

    private static Context appContext;
    private static Locale systemLocale = currentLocale(Resources.getSystem().getConfiguration());
    private static LanguageChangeListener languageListener;

    public static void init(Application application) {
        appContext = application;
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {
                Locale newLocale = currentLocale(Resources.getSystem().getConfiguration());
                Locale oldLocale = systemLocale;
                if (!newLocale.equals(oldLocale)) {
                    systemLocale = newLocale;
                    if (languageListener != null) {
                        languageListener.onSystemLocaleChanged(oldLocale, newLocale);
                    }
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    public static void setOnLanguageListener(LanguageChangeListener listener) {
        languageListener = listener;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static Locale currentLocale(Configuration configuration) {
        LocaleList locales = configuration.getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }

    public static boolean isFollowSystem() {
        return appContext == null || TextUtils.isEmpty(prefs(appContext).getString(KEY_LANGUAGE, ""));
    }

    public static boolean isFollowingSystem() {
        return isFollowSystem();
    }

    public static Locale getSystemLanguage() {
        return systemLocale;
    }

    public static Locale getSystemLocale() {
        return getSystemLanguage();
    }

    /**
     * The chosen locale, or the system locale when the app follows the system.
     */
    public static Locale getAppLanguage() {
        if (isFollowSystem()) {
            return systemLocale;
        }
        SharedPreferences sp = prefs(appContext);
        return new Locale(sp.getString(KEY_LANGUAGE, ""), sp.getString(KEY_COUNTRY, ""));
    }

    public static Locale getAppLocale() {
        return getAppLanguage();
    }

    public static Locale getSavedLocale() {
        return getAppLanguage();
    }

    /**
     * Whether the app's resources already use the app language.
     */
    public static boolean isLanguageApplied() {
        return appContext != null && getAppLanguage().equals(currentLocale(appContext.getResources().getConfiguration()));
    }

    /**
     * Wraps a base context so its resources use the app language.
     */
    public static Context attach(Context base) {
        if (appContext == null) {
            appContext = base.getApplicationContext() != null ? base.getApplicationContext() : base;
        }
        if (isFollowSystem()) {
            return base;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(getAppLanguage());
        return base.createConfigurationContext(configuration);
    }

    public static Context wrap(Context base) {
        return attach(base);
    }

    public static Context wrapContext(Context base) {
        return attach(base);
    }

    private static void updateResources(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        if (context.getApplicationContext() != null && context.getApplicationContext() != context) {
            Resources appResources = context.getApplicationContext().getResources();
            appResources.updateConfiguration(configuration, appResources.getDisplayMetrics());
        }
    }

    /**
     * Stores the locale as the app language and applies it. Returns whether the language changed.
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        Locale oldLocale = getAppLanguage();
        boolean wasFollowing = isFollowSystem();
        prefs(context).edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .apply();
        updateResources(context, locale);
        boolean changed = wasFollowing || !oldLocale.equals(locale);
        if (changed && languageListener != null) {
            languageListener.onAppLocaleChanged(oldLocale, locale);
        }
        return changed;
    }

    public static boolean switchLanguage(Context context, Locale locale) {
        return setAppLanguage(context, locale);
    }

    public static boolean applyLanguage(Context context, Locale locale) {
        return setAppLanguage(context, locale);
    }

    /**
     * Applies a locale to the context's resources without storing it.
     */
    public static void applyLocale(Context context, Locale locale) {
        updateResources(context, locale);
    }

    /**
     * Drops the chosen language so the app follows the system again. Returns whether it changed.
     */
    public static boolean followSystem(Context context) {
        if (isFollowSystem()) {
            return false;
        }
        Locale oldLocale = getAppLanguage();
        prefs(context).edit().remove(KEY_LANGUAGE).remove(KEY_COUNTRY).apply();
        updateResources(context, systemLocale);
        if (languageListener != null) {
            languageListener.onAppLocaleChanged(oldLocale, systemLocale);
        }
        return !oldLocale.equals(systemLocale);
    }
}
