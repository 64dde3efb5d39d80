package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.syrafen.screencorder.finger.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Language: on a phone whose language is neither Chinese nor English the app starts in
 * English and stores that choice, which the next start reads; a Chinese phone follows the system.
 */
@RunWith(AppTestRunner.class)
public class LanguageHelperTest {

    @Test
    @Config(qualifiers = "fr-rFR")
    public void phoneInAnotherLanguageShowsTheAppInEnglishAndStoresIt() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(LanguageHelper.isFollowSystem());
        assertEquals("en", LanguageHelper.getAppLanguage().getLanguage());
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("en", app.getSharedPreferences("language_setting", Context.MODE_PRIVATE).getString("key_language", null));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chinesePhoneFollowsTheSystem() {
        assertTrue(LanguageHelper.isFollowSystem());
        assertEquals("zh", LanguageHelper.getAppLanguage().getLanguage());
    }
}
