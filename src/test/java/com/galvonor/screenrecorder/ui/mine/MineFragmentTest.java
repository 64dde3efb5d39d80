package com.galvonor.screenrecorder.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.recycler.RecyclerBinFragment;
import com.galvonor.screenrecorder.ui.set.SettingFragment;
import com.galvonor.screenrecorder.ui.tutorial.TutorialFragment;
import com.pridelor.libbase.appbase.ui.about.AboutFragment;
import com.pridelor.libbase.databinding.BaseItemSetBinding;
import com.pridelor.libbase.http.entity.AppConfigEntity;
import com.pridelor.libbase.login.LoginActivity;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;
import com.syrafen.screencorder.finger.ui.set.SetFragment;
import com.syrafen.screencorder.finger.ui.video.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;


import localserver.AdApi;
import unnamed.ActionType;
import unnamed.AdSettingsManager;
import unnamed.MineTabFragment;
import unnamed.ScreenRecorderApp;

/**
 * The home's 4th tab (the mine page): each row opens its page.
 */
@RunWith(AppTestRunner.class)
public class MineFragmentTest {

    /** Opens the home and taps the 4th tab; returns the row that holds the text view {@code label}, shown. */
    private static View openRow(MainActivity home, int label) {
        View row = mineRow(home, label);
        assertEquals(View.VISIBLE, row.getVisibility());
        return StartChain.onScreen(row); // the user scrolls the page to the row
    }

    /** The same, shown or not. */
    private static View mineRow(MainActivity home, int label) {
        StartChain.waitFor("the video page", () -> StartChain.currentPage(home) instanceof VideoFragment);
        StartChain.tap(home.findViewById(StartChain.bottomNav(home).getMenu().getItem(3).getItemId()));
        StartChain.waitFor("the mine page", () -> StartChain.currentPage(home) instanceof MineTabFragment);
        StartChain.frames(home);
        return (View) StartChain.currentPage(home).requireView().findViewById(label).getParent();
    }

    private static MainActivity home() {
        AdSettingsManager.getInstance().setShowPrivacy(false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the mine page and taps the row that holds the text view {@code label}. */
    private static MainActivity tapRow(int label) {
        MainActivity home = home();
        StartChain.tap(openRow(home, label));
        return home;
    }

    private static void assertPage(MainActivity home, Class<? extends Fragment> page) {
        StartChain.waitFor(page.getSimpleName(), () -> page.isInstance(StartChain.currentPage(home)));
    }

    @Test
    public void tutorialRowOpensTheTutorials() {
        assertPage(tapRow(R.id.tv_mine_tutorial), TutorialFragment.class);
    }

    @Test
    public void theAppConfigTutorialKeyHidesTheTutorialRow() {
        MainActivity home = home();
        View row = openRow(home, R.id.tv_mine_tutorial);

        // The app config as the app posts it for a channel that hides the tutorials.
        AppConfigEntity config = new AppConfigEntity();
        config.setHidesSwitch("myFaq," + ActionType.MenuKeys.tutorial);
        ((ScreenRecorderApp) home.getApplication()).getAppViewModel().appConfig.postValue(config);
        StartChain.waitFor("the tutorial row hidden", () -> row.getVisibility() == View.GONE);
    }

    @Test
    public void theServerConfigHidesKeyHidesItsMineRow() {
        // The config server names the mine page's "myEvaluate" key (the language row) as hidden.
        AdApi.setHidesSwitch(ActionType.MenuKeys.myEvaluate);
        Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, R.id.tv_agree);
        View row = mineRow((MainActivity) StartChain.launch(shadowOf(start).getNextStartedActivity()), R.id.tv_mine_language);
        StartChain.waitFor("the language row hidden", () -> row.getVisibility() == View.GONE);
    }

    @Test
    public void recycleBinRowOpensTheRecycleBin() {
        assertPage(tapRow(R.id.tv_mine_recycle_bin), RecyclerBinFragment.class);
    }

    @Test
    public void backgroundRecordingIconOpensTheRecordingSettings() {
        MainActivity home = home();
        StartChain.tap(openRow(home, R.id.tv_life).findViewById(R.id.iv_life));
        assertPage(home, SetFragment.class);
    }

    @Test
    public void languageRowSwitchesTheAppToChineseAndBackToEnglish() {
        MainActivity home = chooseLanguage(tapRow(R.id.tv_mine_language), 1);
        assertEquals("视频", StartChain.bottomNav(home).getMenu().getItem(0).getTitle().toString());
        StartChain.tap(openRow(home, R.id.tv_mine_language));
        home = chooseLanguage(home, 2);
        assertEquals("Videos", StartChain.bottomNav(home).getMenu().getItem(0).getTitle().toString());
    }

    /** On the page the language row opens, taps "Language" and the option at {@code index}; returns the restarted home. */
    private static MainActivity chooseLanguage(MainActivity home, int index) {
        assertPage(home, SettingFragment.class);
        Fragment page = StartChain.currentPage(home);
        RecyclerView items = rows(StartChain.find(page.requireView(), RecyclerView.class));
        for (int i = 0; i < items.getChildCount(); i++) {
            BaseItemSetBinding item = DataBindingUtil.getBinding(items.getChildAt(i));
            if (home.getString(R.string.text_language).equals(item.titleText.getText().toString())) {
                StartChain.tap(item.itemLayout);
            }
        }
        StartChain.waitFor("the language choice", () -> !page.getChildFragmentManager().getFragments().isEmpty());
        DialogFragment choice = (DialogFragment) page.getChildFragmentManager().getFragments().get(0);
        StartChain.tap(rows(StartChain.find(choice.getDialog().getWindow().getDecorView(), RecyclerView.class)).getChildAt(index));
        StartChain.waitFor("the home finished", home::isFinishing);
        return (MainActivity) StartChain.launch(shadowOf(home).getNextStartedActivity());
    }

    /** The list once its rows are on show (laid out in its window). */
    private static RecyclerView rows(RecyclerView list) {
        StartChain.waitFor("the rows", () -> list.getChildCount() > 0 && !list.isLayoutRequested());
        return list;
    }

    @Test
    public void aboutRowOpensTheAboutPage() {
        assertPage(tapRow(R.id.tv_mine_about), AboutFragment.class);
    }

    @Test
    public void loginRowOpensTheLoginPageWhenLoggedOut() {
        MainActivity home = tapRow(R.id.tv_mine_login_item);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
