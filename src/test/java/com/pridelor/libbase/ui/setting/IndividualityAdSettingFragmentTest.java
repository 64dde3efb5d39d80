package com.pridelor.libbase.ui.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.ui.video.editor.EditChain;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pridelor.libbase.appbase.ui.about.AboutFragment;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.R;
import com.syrafen.screencorder.finger.StartChain;
import com.syrafen.screencorder.finger.ui.video.VideoFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdSettingsManager;
import unnamed.MineTabFragment;
import unnamed.ScreenRecorderApp;

/**
 * The "mine" tab's about page leads to the personalised-ads switch; switching it off is
 * stored (the store a new process reads) and shown when the page is opened again; the editor opened
 * after it shows no ad.
 */
@RunWith(AppTestRunner.class)
public class IndividualityAdSettingFragmentTest {

    @Test
    public void aboutPageLeadsToTheAdsSwitchWhoseStateIsStored() {
        ScreenRecorderApp app = (ScreenRecorderApp) RuntimeEnvironment.getApplication();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartChain.waitFor("the privacy consent", () -> StartChain.dialog(home) != null);
        StartChain.tapInDialog(home, com.pridelor.libbase.R.id.tv_agree);
        StartChain.waitFor("the background init", () -> Boolean.TRUE.equals(app.getAppViewModel().loginLiveData.getValue()));
        StartChain.waitFor("ads on", () -> com.pridelor.libbase.appbase.ad.AdManager.getInstance().isAdsEnabled());
        BottomNavigationView nav = StartChain.bottomNav(home);
        StartChain.tap(home.findViewById(nav.getMenu().getItem(nav.getMenu().size() - 1).getItemId()));
        StartChain.waitFor("the mine page", () -> StartChain.currentPage(home) instanceof MineTabFragment);
        StartChain.frames(home);

        StartChain.tap(StartChain.onScreen((View) StartChain.currentPage(home).requireView().findViewById(R.id.tv_mine_about).getParent()));
        StartChain.waitFor("the about page", () -> StartChain.currentPage(home) instanceof AboutFragment);
        AboutFragment about = (AboutFragment) StartChain.currentPage(home);
        RecyclerView items = StartChain.find(about.requireView(), RecyclerView.class);
        StartChain.waitFor("the about rows", () -> items.getChildCount() > 0);
        String title = home.getString(R.string.about_fragment_text_individuality_setting_title);
        View row = rowWithText(items, title);
        for (int i = 0; row == null && i < 10; i++) {
            items.scrollBy(0, items.getHeight() / 2); // the user swipes the list up
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            row = rowWithText(items, title);
        }
        assertNotNull(row);
        StartChain.tap(StartChain.onScreen(row));
        StartChain.waitFor("the ads setting", () -> StartChain.currentPage(home) instanceof IndividualityAdSettingFragment);
        IndividualityAdSettingFragment setting = (IndividualityAdSettingFragment) StartChain.currentPage(home);
        assertTrue(setting.binding.adSwitch.isChecked());

        StartChain.tap(setting.binding.adSwitch);
        assertFalse(AdSettingsManager.getInstance().isPersonalizedAdEnabled());
        assertFalse(MMKV.defaultMMKV().decodeBool("individualityAdSwitch", true));

        NavHostFragment.findNavController(setting).navigateUp();
        StartChain.waitFor("back on the about page", () -> StartChain.currentPage(home) instanceof AboutFragment);
        NavHostFragment.findNavController(StartChain.currentPage(home)).navigate(com.pridelor.libbase.R.id.showIndividualityAdSettingFragment);
        StartChain.waitFor("the ads setting again", () -> StartChain.currentPage(home) instanceof IndividualityAdSettingFragment);
        assertFalse(((IndividualityAdSettingFragment) StartChain.currentPage(home)).binding.adSwitch.isChecked());

        // In the same session the editor, opened from the tools tab, shows no ad page.
        NavController back = NavHostFragment.findNavController(StartChain.currentPage(home));
        back.navigateUp();
        back.navigateUp();
        StartChain.waitFor("back on the home", () -> StartChain.currentPage(home) instanceof VideoFragment);
        shadowOf(home).clearNextStartedActivities();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        EditChain.openEditor(home, EditChain.clip("ads-off.mp4", 2, 160, 120, false));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static View rowWithText(RecyclerView items, String text) {
        for (int i = 0; i < items.getChildCount(); i++) {
            if (hasText(items.getChildAt(i), text)) {
                return items.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
