package unnamed;

import java.util.Locale;

/**
 * Told when the system locale or the app's chosen locale changes.
 */
public interface LanguageChangeListener {
    void onSystemLocaleChanged(Locale oldLocale, Locale newLocale);

    void onAppLocaleChanged(Locale oldLocale, Locale newLocale);
}
