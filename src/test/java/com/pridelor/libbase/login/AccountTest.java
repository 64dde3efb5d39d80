package com.pridelor.libbase.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.galvonor.screenrecorder.MainActivity;
import com.pridelor.libbase.login.databinding.BindPhoneFragmentBinding;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneActivity;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneFragment;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import localserver.AccountApi;
import unnamed.AdSettingsManager;
import unnamed.MineFragmentBinding;
import unnamed.MineTabFragment;

@RunWith(AppTestRunner.class)
public class AccountTest {

    private static final String PHONE = "13800138000";

    /** The home with the mine tab on show. */
    private static MainActivity openMineTab() {
        AdSettingsManager.getInstance().setShowPrivacy(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartChain.waitFor("the home", () -> StartChain.currentPage(home) != null);
        int last = StartChain.bottomNav(home).getMenu().size() - 1;
        home.findViewById(StartChain.bottomNav(home).getMenu().getItem(last).getItemId()).performClick();
        StartChain.waitFor("the mine tab", () -> StartChain.currentPage(home) instanceof MineTabFragment);
        return home;
    }

    private static Activity next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return StartChain.launch(intent);
    }

    /** Taps a view of the dialog on show. */
    private static void tap(Activity activity, int id) {
        StartChain.dialog(activity).getDialog().findViewById(id).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void phoneAndSmsCodeLogin() {
        MainActivity home = openMineTab();
        MineFragmentBinding mine = (MineFragmentBinding) ((MineTabFragment) StartChain.currentPage(home)).getBinding();
        mine.clHeader.performClick();
        Activity login = next(home, LoginActivity.class);
        StartChain.waitFor("login chooser", () -> StartChain.dialog(login) != null);
        tap(login, R.id.check_box);
        tap(login, R.id.tv_device_login);
        FragmentActivity phonePage = (FragmentActivity) next(login, BindPhoneActivity.class);
        BindPhoneFragment page = (BindPhoneFragment) phonePage.getSupportFragmentManager().getFragments().get(0);
        BindPhoneFragmentBinding binding = (BindPhoneFragmentBinding) page.getBinding();
        binding.phoneEditText.setText(PHONE);
        binding.backButton.performClick();
        binding.submitButton.performClick();
        StartChain.waitFor("the SMS code", () -> AccountApi.smsCode(PHONE) != null);
        String code = AccountApi.smsCode(PHONE);
        StartChain.waitFor("the code stage", () -> binding.pinView.isShown());
        for (int i = 0; i < code.length(); i++) {
            ((android.widget.EditText) binding.pinView.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        StartChain.waitFor("logged in", () -> UserInfoManager.getInstance().isLogin());
        assertTrue(phonePage.isFinishing());
    }
}
