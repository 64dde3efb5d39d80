/*
 * Shows the screen where the user enters a phone number and an SMS code to confirm it before
 * changing the bound phone. ClickHandler asks the shared BindPhoneViewModel to send a code or to
 * verify one. The fragment observes sendCodeResult and verifyResult. After a sent code it starts a
 * 60-second resend countdown; after a verified code it opens BindPhoneActivity in rebind mode and
 * finishes the host. Each handled result is reset to null so it is not handled again. setupViews
 * and the click handlers use the view models that initViewModel fetches, so initViewModel has to
 * run first.
 */
package com.pridelor.libbase.login.ui.bindphone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.internal.TextWatcherAdapter;
import com.pridelor.libbase.login.LoginCodes;
import com.pridelor.libbase.login.LoginViewModel;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.config.LoginType;
import com.pridelor.libbase.login.databinding.VerifyOriPhoneFragmentBinding;
import com.pridelor.libbase.login.http.entity.bean.UserInfoBean;
import com.pridelor.libbase.login.ui.dialog.BindPhoneRepeatDialog;
import com.pridelor.libbase.login.ui.userinfo.UserInfoViewModel;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.ui.browser.BrowserActivity;
import unnamed.ToastUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

import unnamed.ApiException;
import unnamed.BaseBindingFragment;
import unnamed.FragmentConfig;
import unnamed.PhoneFormatListener;
import unnamed.PhoneFormatter;

public class RebindPhoneFragment extends BaseBindingFragment {

    public static final String VERIFY_ORIGIN = "verify_ori";
    private static final String TAG = RebindPhoneFragment.class.getSimpleName();
    /**
     * Argument key. newInstance sets it true and initViewModel reads it; when it is true,
     * onBackClick finishes the host activity instead of using the default back handling.
     */
    private static final String FINISH_ACTIVITY_KEY = "FINISH_ACTIVITY";
    private BindPhoneViewModel viewModel;
    private UserInfoViewModel userInfoViewModel;
    private VerifyOriPhoneFragmentBinding binding;
    private LoginViewModel loginConfig;
    private PhoneFormatter phoneFormatter;
    private AppCompatImageButton visibilityToggle;
    /**
     * Countdown length in seconds, which is also the number of timer ticks. CountdownObserver
     * subtracts the tick index from it.
     */
    private long countdownSeconds = 60;
    /**
     * Kept so that onDestroyView can stop the ticks before they write to a destroyed view.
     */
    private Disposable countdownDisposable;
    private boolean finishActivity;

    public RebindPhoneFragment() {
    }

    /**
     * Casts the base class binding to this layout's type; CountdownObserver uses it to reach
     * countdownText.
     */
    public VerifyOriPhoneFragmentBinding getBinding() {
        return (VerifyOriPhoneFragmentBinding) super.getBinding();
    }

    long getCountdownSeconds() {
        return countdownSeconds;
    }

    /**
     * Attaches phoneFormatter to the phone field and reports validity to the view model. The code
     * field is valid only at exactly 6 characters, so 5 characters post false and 6 post true.
     */
    @SuppressLint("RestrictedApi")
    private void setupPhoneInput() {
        phoneFormatter = new PhoneFormatter();
        binding.phoneInput.addTextChangedListener(phoneFormatter);
        //绑定手机号码清空图标显示和隐藏
        phoneFormatter.setOnPhoneFormattedListener(new PhoneFormatListener() {
            @Override
            public void onPhoneFormatted(String phone, boolean isValid) {
                // The clear button shows only while the formatted number is non-empty.
                binding.clearButton.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
                viewModel.phoneValid.postValue(isValid);
            }

        });
        binding.codeInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                viewModel.codeValid.postValue(s.length() == 6);
            }
        });
    }

    private void setupViews() {
        // extraLayout is made visible only when the pay SDK is ready; otherwise it keeps the
        // visibility set in the layout.
        if (loginConfig.isPaySdkReady()) {
            binding.extraLayout.setVisibility(View.VISIBLE);
        }
        viewModel.type.observe(getViewLifecycleOwner(), mobileType -> {
            if (!TextUtils.isEmpty(mobileType)) {
            }
        });
        setupToolbar();
        setupPhoneInput();

        visibilityToggle = binding.toggleButton;
        visibilityToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click only flips the toggle's own selected state.
                visibilityToggle.setSelected(!visibilityToggle.isSelected());
            }
        });
        UserInfoBean userInfo = UserInfoManager.getInstance().getUserInfo();
        // The description shows the stored phone only when a user profile exists with a non-empty
        // phone; otherwise it keeps the layout text.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            String desc = getResources().getString(R.string.change_phone_desc, userInfo.getPhone());
            binding.descText.setText(desc);
        }
    }

    /**
     * Both observers are tied to the view lifecycle, so they are removed with the view and added
     * again on the next onViewCreated.
     */
    private void observeResults() {
        viewModel.sendCodeResult.observe(getViewLifecycleOwner(), object -> {
            onSendCodeResult(object);
        });
        viewModel.verifyResult.observe(getViewLifecycleOwner(), object -> {
            onVerifyCodeResult(object);
        });
    }

    private void onSendCodeResult(Object object) {
        // null is skipped because this handler resets the holder to null after each result, and
        // that reset triggers the observer again.
        if (object != null) {
            if (object instanceof ApiException) {
                // Clears the countingDown flag that onCountdownClick set; the 506 branch sets it
                // again through startCountdown.
                viewModel.countingDown.postValue(false);
                String errorMsg = getResources().getString(R.string.bind_phone_send_verification_code_error);
                int code = ((ApiException) object).getCode();
                errorMsg += " code : " + code;
                // 506 is handled like a success, so the success toast shows and the countdown
                // starts. Other unlisted codes get the generic error with the code appended; a 500
                // error, for example, shows the message followed by code : 500.
                if (code == 506) {//验证码下发成功后允许倒计时，60s内不能再次请求
                    ToastUtils.postLong(hostActivity, getResources().getString(R.string.bind_phone_request_verification_code_success));
                    startCountdown();
                } else if (code == 631) {
                    BindPhoneRepeatDialog dialog = BindPhoneRepeatDialog.newInstance(LoginType.PHONE_VERIFICATION_CODE);
                    dialog.show(getChildFragmentManager(), "BindPhoneRepeatDialog");
                } else {
                    ToastUtils.postLong(hostActivity, errorMsg);
                }
            } else {
                //验证码下发成功后允许倒计时，60s内不能再次请求
                ToastUtils.postLong(hostActivity, getResources().getString(R.string.bind_phone_request_verification_code_success));
                startCountdown();
            }
            // Reset so that LiveData does not deliver this result again to an observer registered
            // later, such as after the view is recreated.
            viewModel.sendCodeResult.postValue(null);
        }
    }

    private void onVerifyCodeResult(Object object) {
        if (object != null) {
            // Ends the loading that onBindPhoneClick showed, before either outcome is handled.
            hideLoading();
            if (object instanceof ApiException) {
                viewModel.countingDown.postValue(false);
                int code = ((ApiException) object).getCode();
                String msg = getResources().getString(R.string.bind_phone_check_verification_code_error);
                // 502 shows the repeat dialog with no toast and returns before the holder is
                // reset.
                if (code == 502) {
                    showRepeatDialog();
                    return;
                } else {
                    msg += " code : " + code;
                    ToastUtils.postLong(hostActivity, msg);
                }
            } else {
                // 验证成功跳转到bindActivity中绑定手机
                BindPhoneActivity.start(hostActivity, "rebind");
                // The host is finished after BindPhoneActivity is launched, so this verify step is
                // not left on the back stack.
                hostActivity.finish();
            }
            viewModel.verifyResult.postValue(null);
        }
    }

    /**
     * Sets the finish flag so that back closes the host activity. No type argument is set here.
     */
    public static RebindPhoneFragment newInstance() {
        Bundle args = new Bundle();
        args.putBoolean(FINISH_ACTIVITY_KEY, true);
        RebindPhoneFragment fragment = new RebindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showRepeatDialog() {
        // Unlike the 631 branch, this builds the dialog with its no-argument constructor, so no
        // login type is passed.
        BindPhoneRepeatDialog dialog = new BindPhoneRepeatDialog();
        dialog.show(getChildFragmentManager(), "BindPhoneRepeatDialog");
    }

    private void openBrowser(String url) {
        FragmentActivity activity = requireActivity();
        if (activity == null) {
            return;
        }
        // Opens the given terms or privacy URL in BrowserActivity, using the host activity.
        BrowserActivity.openUrl(activity, url);
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        // Registers the layout and binds viewModel under LoginCodes.CODE_15 and a new ClickHandler
        // under LoginCodes.CODE_2.
        return new FragmentConfig(R.layout.verify_ori_phone_fragment, LoginCodes.CODE_15, viewModel
        ).addBinding(LoginCodes.CODE_2, new ClickHandler());
    }

    @Override
    public void initViewModel() {
        // BindPhoneViewModel and LoginViewModel come from a shared scope; UserInfoViewModel comes
        // from this fragment's own scope.
        viewModel = getSharedViewModel(BindPhoneViewModel.class);
        loginConfig = getSharedViewModel(LoginViewModel.class);
        userInfoViewModel = getFragmentViewModel(UserInfoViewModel.class);
        // Without arguments, finishActivity stays false and type is left unset.
        if (getArguments() != null) {
            String type = getStringArgument("type");
            finishActivity = getBooleanArgument(FINISH_ACTIVITY_KEY);
            // setValue requires the main thread and updates type immediately.
            viewModel.type.setValue(type);
        }
    }

    @Override
    public void onBackClick() {
        if (finishActivity) {
            hostActivity.finish();
        } else {
            super.onBackClick();
        }
    }


    public void setupToolbar() {
        // Sets a white bar with dark title text and no title, and replaces the back icon with a
        // close icon.
        setTitleBarBackgroundColor(ContextCompat.getColor(hostActivity, com.pridelor.libbase.R.color.white));
        setTitleTextColor(ContextCompat.getColor(hostActivity, com.pridelor.libbase.R.color.color_ff1a1a1a));
        setTitleText("");
        setBackIcon(ResourcesCompat.getDrawable(getResources(),
                R.mipmap.ic_code_login_close, null));
    }

    /**
     * 开始获取验证码倒计时
     */
    public void startCountdown() {
        // intervalRange(0, countdownSeconds, 0, 1s) emits 0 through 59 for 60 seconds, the first
        // at once and then one per second, and then completes. Ticks are observed on the main
        // thread because CountdownObserver and the completion handler write to views. The
        // subscribe hook sets countingDown true; completion sets it false and restores the
        // request-code text.
        countdownDisposable =
                Flowable.intervalRange(0,
                        countdownSeconds,
                        0,
                        1L,
                        TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new CountdownObserver(RebindPhoneFragment.this))
                        .doOnSubscribe(new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription subscription) throws Exception {
                                LogHelper.d(TAG, "doOnSubscribe");
                                viewModel.countingDown.postValue(true);
                            }
                        })
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                //结束计时
                                viewModel.countingDown.postValue(false);
                                binding.countdownText.setText(RebindPhoneFragment.this.getResources().getString(R.string.bind_phone_request_verification_code));
                            }
                        }).subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops pending ticks and the completion handler from touching the
        // destroyed binding.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStatusBar();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding must be set before setupViews, which reads it throughout. Observers are attached
        // last, so results arrive to a view that is already set up.
        binding = (VerifyOriPhoneFragmentBinding) getDataBinding();
        initTitleBar();
        binding.titleBar.toolbar.setElevation(0);
        setupViews();
        observeResults();
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public String getPageName() {
        return "换绑手机页面";
    }

    /**
     * Click targets passed to the layout in getFragmentConfig. They share the fragment's binding,
     * view model and phone formatter.
     */
    public class ClickHandler {
        public ClickHandler() {
        }

        public void onClearClick() {
            binding.phoneInput.setText("");
        }

        public void onCountdownClick() {
            // getRawPhone turns the formatted field text back into the bare number. If the result
            // is empty, the method shows a toast and sends nothing.
            String phone = phoneFormatter.getRawPhone(binding.phoneInput.getText().toString().trim());
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.postShort(hostActivity, getString(R.string.error_phone_empty));
                return;
            }
            LogHelper.d(TAG, "onCountdownClick");
            // countingDown is raised before the request is sent; onSendCodeResult on error, or the
            // countdown completion, clears it.
            viewModel.countingDown.postValue(true);
            //更换手机号逻辑处理，请求后台修改手机号的时候，走验证原手机号的流程
            viewModel.sendVerificationCode(phone, "rebind");
        }

        public void onBindPhoneClick() {
            LogHelper.d(TAG, "onBindPhoneClick");
            String phone = phoneFormatter.getRawPhone(binding.phoneInput.getText().toString().trim());
            String code = binding.codeInput.getText().toString().trim();
            // The phone is checked before the code, and the code is checked only for being
            // non-empty, not for its 6-character length.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.postShort(hostActivity, getString(R.string.error_phone_empty));
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.postShort(hostActivity, getString(R.string.error_phone_code_empty));
                return;
            }
            LogHelper.d(TAG, "验证原手机号");
            showLoading();
            // The showLoading call above is paired with hideLoading in onVerifyCodeResult.
            viewModel.verifyRebindCode(phone, code);
        }

        public void onUserAgreementClick() {
            // Both agreement links open through openBrowser with a fixed URL from BrowserActivity.
            openBrowser(BrowserActivity.termsOfServiceUrl);
        }

        public void onPrivacyPolicyClick() {
            openBrowser(BrowserActivity.privacyPolicyUrl);
        }
    }
}
