package com.pridelor.libbase.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.MainActivity;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import localserver.PayApi;
import unnamed.AdSettingsManager;
import unnamed.MediaSeed;
import com.pridelor.libbase.login.databinding.BindPhoneFragmentBinding;
import com.pridelor.libbase.login.databinding.LogoutAccountFragmentBinding2;
import com.pridelor.libbase.login.databinding.VerifyOriPhoneFragmentBinding;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneActivity;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneFragment;
import com.pridelor.libbase.login.ui.bindphone.BindInfoActivity;
import com.pridelor.libbase.login.ui.bindphone.RebindPhoneFragment;
import com.pridelor.libbase.login.ui.dialog.BindPhoneRepeatDialog;
import com.pridelor.libbase.login.ui.logoutaccount.LogoutAccountFragment;
import com.pridelor.libbase.login.ui.safe.SafeCenterFragment;
import com.pridelor.libbase.databinding.ImageSelectFragmentBinding2;
import com.pridelor.libbase.login.ui.userinfo.CropHeadFragment;
import com.pridelor.libbase.login.ui.userinfo.PreviewHeadFragment;
import com.pridelor.libbase.login.ui.userinfo.SelectHeadFragment;
import com.pridelor.libbase.login.ui.userinfo.UpdateNameFragment;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.pridelor.libbase.login.ui.userinfo.UserInfoFragment;
import com.pridelor.libbase.ui.browser.BrowserActivity;
import com.pridelor.libbase.cache.UserSystemMigrationCache;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import localserver.AccountApi;
import localserver.LocalServer;
import qcom.zhouyou.http.model.HttpHeaders;
import unnamed.HttpClient;
import unnamed.BaseApplication;
import unnamed.MineFragmentBinding;
import unnamed.MineTabFragment;

/**
 * The account jobs from the mine tab: log in (phone and SMS code, QQ, WeChat), bind and unbind,
 * edit the profile, log out and deregister, and the old-account migration.
 */
@RunWith(AppTestRunner.class)
public class AccountTest {

    private static final String PHONE = "13800138000";
    private static final String OTHER_PHONE = "13900139000";

    /** The home with the mine tab on show, started as a user does on the first start. */
    private static MainActivity openMineTab() {
        return openMineTab(startHome());
    }

    /** Launcher, consent (the SDKs, sign-in included, start on it), the home. */
    private static ActivityController<MainActivity> startHome() {
        Activity start = StartChain.launch(StartChain.launcher());
        if (StartChain.dialog(start) != null) {
            StartChain.tapInDialog(start, com.pridelor.libbase.R.id.tv_agree);
        }
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        StartChain.waitFor("sign-in ready", () -> ((BaseApplication) RuntimeEnvironment.getApplication()).getAppViewModel().loginReady);
        return Robolectric.buildActivity(MainActivity.class, intent);
    }

    private static MainActivity openMineTab(ActivityController<MainActivity> controller) {
        MainActivity home = controller.setup().get();
        StartChain.waitFor("the home", () -> StartChain.currentPage(home) != null);
        int last = StartChain.bottomNav(home).getMenu().size() - 1;
        StartChain.tap(home.findViewById(StartChain.bottomNav(home).getMenu().getItem(last).getItemId()));
        StartChain.frames(home);
        StartChain.waitFor("the mine tab", () -> StartChain.currentPage(home) instanceof MineTabFragment);
        return home;
    }

    private static MineFragmentBinding mine(MainActivity home) {
        return (MineFragmentBinding) ((MineTabFragment) StartChain.currentPage(home)).getBinding();
    }

    /** The activities the test started, kept to play the system's part when they finish. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts the activity the last one asked for. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) expected, intent).setup();
        ShadowLooper.idleMainLooper();
        started.add(controller);
        return controller.get();
    }

    /** The system's part: a finished activity is destroyed, and its windows (its dialogs too) go. */
    private static void closeFinished() {
        // Some milliseconds pass: the bindings apply what changed on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view of the dialog on show. */
    private static void tap(Activity activity, int id) {
        closeFinished();
        View view = StartChain.dialog(activity).getDialog().findViewById(id);
        StartChain.tap(view);
    }


    /** The mine page's login row → login chooser with the agreement ticked. */
    private static Activity openLoginChooser(MainActivity home) {
        StartChain.tap(StartChain.onScreen((View) mine(home).getRoot().findViewById(com.syrafen.screencorder.finger.R.id.tv_mine_login_item).getParent()));
        Activity login = next(home, LoginActivity.class);
        StartChain.waitFor("the login chooser", () -> StartChain.dialog(login) != null);
        tap(login, R.id.check_box);
        return login;
    }

    /** The phone page: number typed, agreement ticked, submitted; the SMS code stage on show. */
    private static BindPhoneFragmentBinding askSmsCode(FragmentActivity phonePage, String phone, boolean agreement) {
        BindPhoneFragment page = (BindPhoneFragment) phonePage.getSupportFragmentManager().getFragments().get(0);
        BindPhoneFragmentBinding binding = (BindPhoneFragmentBinding) page.getBinding();
        binding.phoneEditText.setText(phone);
        if (agreement) {
            click(binding.backButton);
        }
        click(binding.submitButton);
        StartChain.waitFor("the SMS code", () -> AccountApi.smsCode(phone) != null);
        StartChain.waitFor("the code stage", () -> binding.pinView.isShown());
        return binding;
    }

    private static void typeCode(BindPhoneFragmentBinding binding, String code) {
        for (int i = 0; i < code.length(); i++) {
            ((EditText) binding.pinView.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /** Logs in from the mine tab with the phone and the SMS code the server sent. */
    private static void phoneLogin(MainActivity home, String phone) {
        Activity login = openLoginChooser(home);
        tap(login, R.id.tv_device_login);
        FragmentActivity phonePage = (FragmentActivity) next(login, BindPhoneActivity.class);
        BindPhoneFragmentBinding binding = askSmsCode(phonePage, phone, true);
        typeCode(binding, AccountApi.smsCode(phone));
        StartChain.waitFor("logged in", () -> UserInfoManager.getInstance().isLogin());
        StartChain.waitFor("the phone page closed", phonePage::isFinishing);
    }

    /**
     * The mine tab header again: the profile page of the user who is logged in. The header opens
     * it only for a VIP: the user's order is paid on the server and the app refreshes its VIP state.
     */
    private static UserInfoFragment openProfile(MainActivity home) {
        assertTrue(PayApi.markPaid(PayApi.placeOrder(UserInfoManager.getInstance().getOpenid(), "vip_year")));
        VipInfoManager.getInstance().refreshVipInfo();
        StartChain.waitFor("the header enabled", () -> mine(home).clHeader.isEnabled());
        closeFinished();
        StartChain.tap(StartChain.onScreen(mine(home).clHeader));
        StartChain.waitFor("the profile", () -> StartChain.currentPage(home) instanceof UserInfoFragment);
        return (UserInfoFragment) StartChain.currentPage(home);
    }

    private static void qqLogin(MainActivity home) {
        Tencent.mockLoginSuccess("qq-open-7", "QQ Friend");
        Activity login = openLoginChooser(home);
        tap(login, R.id.tv_login_qq);
        StartChain.waitFor("logged in", () -> UserInfoManager.getInstance().isLogin());
        StartChain.waitFor("the login page closed", login::isFinishing);
    }

    /** The fragment of this type on show anywhere under the activity, or null. */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return shown(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
            T inner = shown(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void click(View view) {
        closeFinished();
        StartChain.tap(StartChain.onScreen(view));
    }

    /** The views with a click listener under the root, in layout order. */
    private static List<View> clickables(View root) {
        List<View> found = new ArrayList<>();
        if (root.hasOnClickListeners()) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(clickables(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void phoneAndSmsCodeLogin() {
        ActivityController<MainActivity> controller = startHome();
        MainActivity home = openMineTab(controller);
        phoneLogin(home, PHONE);
        // The closed phone page leaves none of its listeners on the login manager.
        closeFinished();
        for (LoginManager.TokenListener listener : LoginManager.getInstance().getTokenListeners()) {
            assertNotEquals(BindPhoneFragment.class, listener.getClass().getEnclosingClass());
        }

        AccountApi.Account account = AccountApi.accountByPhone(PHONE);
        assertNotNull(account);
        assertEquals(account.uid, UserInfoManager.getInstance().getOpenid());
        assertEquals("138****8000", UserInfoManager.getInstance().getUserPhone());
        // Back on the mine tab the user is shown; after the home is closed and opened again too.
        controller.pause().resume();
        StartChain.waitFor("the user's name", () -> account.nickname.equals(mine(home).tvUserName.getText().toString()));
        controller.pause().stop().destroy();
        MainActivity again = openMineTab();
        StartChain.waitFor("the user's name", () -> account.nickname.equals(mine(again).tvUserName.getText().toString()));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        MainActivity home = openMineTab();
        Activity login = openLoginChooser(home);
        tap(login, R.id.tv_device_login);
        FragmentActivity phonePage = (FragmentActivity) next(login, BindPhoneActivity.class);
        BindPhoneFragmentBinding binding = askSmsCode(phonePage, PHONE, true);
        String code = AccountApi.smsCode(PHONE);
        typeCode(binding, code.equals("000000") ? "111111" : "000000");
        StartChain.waitFor("the server's answer", () -> "the verification code is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertFalse(phonePage.isFinishing());

        // The code stage's login button submits the code on show again; it asks for no new code.
        ShadowToast.reset();
        click(binding.submitButton);
        StartChain.waitFor("the server's answer to the button", () -> "the verification code is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(code, AccountApi.smsCode(PHONE));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        MainActivity home = openMineTab();
        StartChain.tap(StartChain.onScreen((View) mine(home).getRoot().findViewById(com.syrafen.screencorder.finger.R.id.tv_mine_login_item).getParent()));
        Activity login = next(home, LoginActivity.class);
        StartChain.waitFor("the login chooser", () -> StartChain.dialog(login) != null);
        // The agreement is not ticked: choosing a way to log in asks for it first.
        tap(login, R.id.tv_device_login);
        DialogFragment agreement = shown((FragmentActivity) login, PrivacyAgreementDialog.class);
        TextView content = agreement.getDialog().findViewById(R.id.tv_content);
        assertNull(StartChain.hidden(content));
        Spanned text = (Spanned) content.getText();

        int at = text.toString().indexOf(login.getString(R.string.agreement_content1));
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
        assertEquals(BrowserActivity.termsOfServiceUrl, shadowOf(login).getNextStartedActivity().getData().toString());
        at = text.toString().indexOf(login.getString(R.string.agreement_content2));
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
        assertEquals(BrowserActivity.privacyPolicyUrl, shadowOf(login).getNextStartedActivity().getData().toString());
    }

    @Test
    public void qqLogin() {
        MainActivity home = openMineTab();
        qqLogin(home);
        AccountApi.Account account = AccountApi.account(UserInfoManager.getInstance().getOpenid());
        assertEquals("qq", account.thirdType);
        assertEquals("QQ Friend", UserInfoManager.getInstance().getUserName());
        assertEquals("qq", UserInfoManager.getInstance().getThirdLoginType());
    }

    @Test
    public void weChatLoginWithoutWeChatSaysSo() {
        MainActivity home = openMineTab();
        Activity login = openLoginChooser(home);
        tap(login, R.id.tv_login_weixin);
        assertEquals(login.getString(R.string.login_app_not_installed), ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void qqUserBindsAPhoneThenUnbindsQq() {
        MainActivity home = openMineTab();
        qqLogin(home);
        AccountApi.Account account = AccountApi.account(UserInfoManager.getInstance().getOpenid());
        UserInfoFragment profile = openProfile(home);

        // No one-key phone auth on this device: the SMS code page opens.
        click(profile.requireView().findViewById(R.id.layout_bind_phone));
        FragmentActivity phonePage = (FragmentActivity) next(home, BindPhoneActivity.class);
        BindPhoneFragmentBinding binding = askSmsCode(phonePage, PHONE, false);
        typeCode(binding, AccountApi.smsCode(PHONE));
        StartChain.waitFor("the phone bound", () -> PHONE.equals(account.phone));
        StartChain.waitFor("the phone page closed", phonePage::isFinishing);
        assertEquals("138****8000", UserInfoManager.getInstance().getUserPhone());

        click(profile.requireView().findViewById(R.id.layout_login_type));
        Activity bindInfo = next(home, BindInfoActivity.class);
        click(bindInfo.findViewById(R.id.tv_unbind));
        tap(bindInfo, R.id.tv_sure);
        StartChain.waitFor("QQ unbound", () -> account.thirdType.isEmpty());
        StartChain.waitFor("QQ unbound in the app", () -> TextUtils.isEmpty(UserInfoManager.getInstance().getThirdLoginType()));
    }

    @Test
    public void nicknameChangeIsSaved() {
        MainActivity home = openMineTab();
        phoneLogin(home, PHONE);
        AccountApi.Account account = AccountApi.accountByPhone(PHONE);
        UserInfoFragment profile = openProfile(home);
        TextView membership = profile.requireView().findViewById(R.id.tv_vip);
        StartChain.waitFor("the profile says VIP", () -> home.getString(R.string.user_info_vip_status_yes).equals(membership.getText().toString()));

        click(profile.requireView().findViewById(R.id.layout_name));
        StartChain.waitFor("the name page", () -> StartChain.currentPage(home) instanceof UpdateNameFragment);
        View namePage = StartChain.currentPage(home).requireView();
        // The name page hides the profile under it.
        assertEquals(PixelFormat.OPAQUE, namePage.getBackground().getOpacity());
        ((EditText) namePage.findViewById(R.id.et_name)).setText("Screen Fan");
        click(namePage.findViewById(R.id.tv_sure));
        StartChain.waitFor("the name saved", () -> "Screen Fan".equals(account.nickname));
        StartChain.waitFor("the name in the app", () -> "Screen Fan".equals(UserInfoManager.getInstance().getUserName()));
        assertEquals(1, account.nicknameChanges);
    }

    @Test
    public void refusedNicknameIsNotShownAfterBack() {
        MainActivity home = openMineTab();
        phoneLogin(home, PHONE);
        AccountApi.Account account = AccountApi.accountByPhone(PHONE);
        String saved = account.nickname;
        UserInfoFragment profile = openProfile(home);
        TextView name = profile.requireView().findViewById(R.id.tv_user_name);
        StartChain.waitFor("the user's name", () -> saved.equals(name.getText().toString()));

        click(profile.requireView().findViewById(R.id.layout_name));
        StartChain.waitFor("the name page", () -> StartChain.currentPage(home) instanceof UpdateNameFragment);
        View namePage = StartChain.currentPage(home).requireView();
        TextView tips = namePage.findViewById(R.id.tv_tips);
        StartChain.waitFor("the changes left", () -> tips.getText().toString().endsWith("(0 used)."));
        // Meanwhile the changes were used up elsewhere: the server refuses the new name.
        account.nicknameChanges = 3;
        ((EditText) namePage.findViewById(R.id.et_name)).setText("Screen Fan");
        click(namePage.findViewById(R.id.tv_sure));
        StartChain.waitFor("the refusal", () -> "the nickname cannot be changed any more".equals(ShadowToast.getTextOfLatestToast()));

        // Offline from here, so no reload from the server redraws the profile's name.
        LocalServer.stop();
        home.onBackPressed();
        StartChain.waitFor("the profile", () -> StartChain.currentPage(home) instanceof UserInfoFragment);
        assertEquals(saved, name.getText().toString());
    }

    @Test
    public void logoutClearsTheUser() {
        MainActivity home = openMineTab();
        phoneLogin(home, PHONE);
        UserInfoFragment profile = openProfile(home);

        click(profile.requireView().findViewById(R.id.tv_outlogin));
        tap(home, R.id.tv_sure);
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertEquals("", UserInfoManager.getInstance().getOpenid());
        // Only the app forgets the user; the account stays on the server.
        assertNotNull(AccountApi.accountByPhone(PHONE));
    }

    @Test
    public void deregisterRemovesTheAccount() {
        MainActivity home = openMineTab();
        phoneLogin(home, PHONE);
        String uid = UserInfoManager.getInstance().getOpenid();
        UserInfoFragment profile = openProfile(home);

        click(profile.requireView().findViewById(R.id.layout_safe_center));
        StartChain.waitFor("the safety page", () -> StartChain.currentPage(home) instanceof SafeCenterFragment);
        // Its one entry: deregister the account.
        List<View> entries = clickables(StartChain.currentPage(home).requireView());
        click(entries.get(entries.size() - 1));
        StartChain.waitFor("the deregister page", () -> StartChain.currentPage(home) instanceof LogoutAccountFragment);
        LogoutAccountFragment page = (LogoutAccountFragment) StartChain.currentPage(home);
        page.getBinding().executePendingBindings();
        click(((LogoutAccountFragmentBinding2) page.getBinding()).btnLogout);
        DialogFragment confirm = (DialogFragment) page.getChildFragmentManager().getFragments().get(0);
        // It says what deleting the account does.
        assertFalse(TextUtils.isEmpty(((TextView) confirm.getDialog().findViewById(R.id.tv_hint)).getText()));
        click(confirm.getDialog().findViewById(R.id.tv_sure));
        StartChain.waitFor("the account removed", () -> AccountApi.account(uid) == null);
        StartChain.waitFor("the user cleared", () -> !UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void oldAccountIsMigratedOn618() {
        MainActivity home = openMineTab();
        // A user of the old account system, logged in with QQ before this version.
        AccountApi.addOldAccount("old-qq-42", "qq", "Old Friend");
        UserInfoManager user = UserInfoManager.getInstance();
        user.setLogin(true);
        user.setOpenid("old-qq-42");
        user.setUserName("Old Friend");
        user.setLoginType(home.getString(R.string.login_type_qq));
        UserSystemMigrationCache.getInstance().setNeedMigration(true);
        HttpHeaders headers = new HttpHeaders();
        headers.put("userId", "old-qq-42");
        HttpClient.getInstance().addCommonHeaders(headers);

        // The profile page asks for the user's info; the server answers 618.
        openProfile(home);
        StartChain.waitFor("the new account", () -> !"old-qq-42".equals(user.getOpenid()));
        AccountApi.Account account = AccountApi.account(user.getOpenid());
        assertEquals("qq", account.thirdType);
        assertEquals("Old Friend", account.nickname);
        StartChain.waitFor("migration done", () -> UserSystemMigrationCache.getInstance().isMigrationComplete());
    }

    @Test
    public void oneKeyPhoneLogin() {
        PhoneNumberAuthHelper.mockTokenSuccess(PHONE);
        MainActivity home = openMineTab();
        Activity login = openLoginChooser(home);
        tap(login, R.id.qnet_phone_one_click_login);
        StartChain.waitFor("logged in", () -> UserInfoManager.getInstance().isLogin());
        assertEquals(AccountApi.accountByPhone(PHONE).uid, UserInfoManager.getInstance().getOpenid());
        assertEquals("one_click", UserInfoManager.getInstance().getIdentityType());
    }

    /** The profile's avatar → update → the picker's camera tile, tapped. */
    private static void tapCameraTile(MainActivity home, UserInfoFragment profile) {
        click(profile.requireView().findViewById(R.id.layout_head));
        StartChain.waitFor("the avatar preview", () -> shown(home, PreviewHeadFragment.class) != null);
        click(shown(home, PreviewHeadFragment.class).requireView().findViewById(R.id.tv_update_head));
        StartChain.waitFor("the image picker", () -> shown(home, SelectHeadFragment.class) != null);
        RecyclerView list = ((ImageSelectFragmentBinding2) shown(home, SelectHeadFragment.class).getBinding()).recyclerView;
        StartChain.waitFor("the camera tile", () -> list.getChildCount() > 0 && list.getChildAt(0).isShown());
        click(list.getChildAt(0));
    }

    @Test
    public void avatarFromTheCameraIsUploaded() throws Exception {
        MainActivity home = openMineTab();
        phoneLogin(home, PHONE);
        AccountApi.Account account = AccountApi.accountByPhone(PHONE);
        UserInfoFragment profile = openProfile(home);

        MediaSeed.grantStorage(); // a phone with one picture: the picker shows its camera tile once it lists them
        MediaSeed.image("20260103_100000.png", 40, 80, "blue", 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tapCameraTile(home, profile);

        // The camera app: it writes its photo where the app asked and returns.
        Intent capture = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(home.getExternalFilesDir(null), output.getLastPathSegment());
        assertTrue(shot.exists());
        BufferedImage photo = new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(photo, "jpg", shot);
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();

        StartChain.waitFor("the crop page", () -> shown(home, CropHeadFragment.class) != null);
        click(shown(home, CropHeadFragment.class).requireView().findViewById(R.id.tv_crop));
        StartChain.waitFor("the avatar saved", () -> account.avatar != null);
        // Back on the profile, it reloads the user and keeps the server's avatar address.
        click(shown(home, PreviewHeadFragment.class).requireView().findViewById(R.id.iv_preview_close));
        StartChain.waitFor("the avatar in the app", () -> account.avatarUrl.equals(UserInfoManager.getInstance().getIconUrl()));
        assertEquals(1, account.avatarChanges);
    }

    @Test
    public void cameraSettledInSettingsIsCheckedAfterTheScreenIsRecreated() {
        ActivityController<MainActivity> controller = startHome();
        MainActivity home = openMineTab(controller);
        phoneLogin(home, PHONE);
        UserInfoFragment profile = openProfile(home);
        MediaSeed.grantStorage(); // a picture, so the picker shows its camera tile; the camera was refused before
        MediaSeed.image("20260103_100000.png", 40, 80, "blue", 0);
        AdSettingsManager.getInstance().recordPermissionRequest(Manifest.permission.CAMERA);
        tapCameraTile(home, profile);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the rationale follows 200 ms later

        // Its button opens the app's page in the system settings.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        StartChain.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // There the user allows the camera; meanwhile the phone turns and the home is recreated.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity again = controller.recreate().get();
        shadowOf(again).receiveResult(settings, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();

        // Back in the app, the picker re-checks the camera and opens it.
        Intent capture = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    }

    @Test
    public void theOnlySignInIsNotUnboundBeforeAPhoneIsBound() {
        MainActivity home = openMineTab();
        qqLogin(home);
        AccountApi.Account account = AccountApi.account(UserInfoManager.getInstance().getOpenid());
        UserInfoFragment profile = openProfile(home);

        click(profile.requireView().findViewById(R.id.layout_login_type));
        Activity bindInfo = next(home, BindInfoActivity.class);
        click(bindInfo.findViewById(R.id.tv_unbind));
        Dialog dialog = StartChain.dialog(bindInfo).getDialog();
        assertEquals(bindInfo.getString(R.string.unbind_third_only_hint_qq),
                ((TextView) dialog.findViewById(R.id.tv_hint)).getText().toString());
        // Its button leads to binding a phone; QQ stays bound.
        tap(bindInfo, R.id.tv_sure);
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(bindInfo).getNextStartedActivity().getComponent().getClassName());
        assertEquals("qq", account.thirdType);
    }

    @Test
    public void phoneIsReboundAfterTheCurrentOneIsVerified() {
        MainActivity home = openMineTab();
        phoneLogin(home, PHONE);
        AccountApi.Account account = AccountApi.accountByPhone(PHONE);
        UserInfoFragment profile = openProfile(home);

        click(profile.requireView().findViewById(R.id.layout_bind_phone));
        Activity bindInfo = next(home, BindInfoActivity.class);
        click(bindInfo.findViewById(R.id.tv_unbind));
        FragmentActivity verifyPage = (FragmentActivity) next(bindInfo, BindPhoneActivity.class);
        VerifyOriPhoneFragmentBinding verify = ((RebindPhoneFragment) verifyPage.getSupportFragmentManager().getFragments().get(0)).getBinding();
        verify.executePendingBindings();
        verify.phoneInput.setText(PHONE);
        click(verify.countdownText);
        StartChain.waitFor("the SMS code", () -> AccountApi.smsCode(PHONE) != null);
        verify.codeInput.setText(AccountApi.smsCode(PHONE));
        click(verify.bindPhoneButton);
        StartChain.waitFor("the current phone verified", verifyPage::isFinishing);

        FragmentActivity rebindPage = (FragmentActivity) next(verifyPage, BindPhoneActivity.class);
        BindPhoneFragmentBinding binding = askSmsCode(rebindPage, OTHER_PHONE, false);
        typeCode(binding, AccountApi.smsCode(OTHER_PHONE));
        StartChain.waitFor("the new phone bound", () -> OTHER_PHONE.equals(account.phone));
        StartChain.waitFor("the new phone in the app", () -> "139****9000".equals(UserInfoManager.getInstance().getUserPhone()));
    }

    @Test
    public void aPhoneOfAnotherAccountIsNotBound() {
        AccountApi.Account other = AccountApi.addAccount(PHONE);
        MainActivity home = openMineTab();
        qqLogin(home);
        AccountApi.Account account = AccountApi.account(UserInfoManager.getInstance().getOpenid());
        UserInfoFragment profile = openProfile(home);

        click(profile.requireView().findViewById(R.id.layout_bind_phone));
        FragmentActivity phonePage = (FragmentActivity) next(home, BindPhoneActivity.class);
        BindPhoneFragment page = (BindPhoneFragment) phonePage.getSupportFragmentManager().getFragments().get(0);
        BindPhoneFragmentBinding binding = (BindPhoneFragmentBinding) page.getBinding();
        binding.phoneEditText.setText(PHONE);
        click(binding.submitButton);
        StartChain.waitFor("the refusal", () -> shown(phonePage, BindPhoneRepeatDialog.class) != null);
        assertNull(AccountApi.smsCode(PHONE));
        assertEquals("", account.phone);
        assertEquals(PHONE, other.phone);
    }
}
