/*
 * Drives a two-stage phone screen used to log in, bind or rebind a phone number: a phone-entry
 * stage and a six-digit code stage. The current stage lives in viewModel.type, whose observer
 * onPageChanged swaps the visible layouts, while the type field keeps the mode the fragment was
 * opened with. Submitting from the phone stage first tries token verification through AuthHelper
 * for bind and login, and falls back to requesting an SMS code, whose result starts a countdown
 * and switches to the code stage. A completed code goes through dispatchLogin, and the view-model
 * results or LoginManager token callbacks then finish or leave the screen. countingDown is shared
 * state that tells retries whether a code request is already pending.
 */
package com.pridelor.libbase.login.ui.bindphone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.internal.TextWatcherAdapter;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.pridelor.libbase.login.LoginActivity;
import com.pridelor.libbase.login.LoginCodes;
import com.pridelor.libbase.login.LoginManager;
import com.pridelor.libbase.login.LoginViewModel;
import com.pridelor.libbase.login.PrivacyAgreementDialog;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.config.LoginType;
import com.pridelor.libbase.login.databinding.BindPhoneFragmentBinding;
import com.pridelor.libbase.login.ui.dialog.BindPhoneRepeatDialog;
import com.pridelor.libbase.login.ui.dialog.OtherLoginDialog;
import com.pridelor.libbase.login.ui.userinfo.UserInfoViewModel;
import com.pridelor.libbase.login.utils.AgreementHelper;
import com.pridelor.libbase.login.utils.AuthHelper;
import com.pridelor.libbase.login.view.pinview.PinCompletionListener;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.ui.browser.BrowserActivity;
import com.blankj.utilcode.util.KeyboardUtils;
import unnamed.ToastUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiException;
import unnamed.BaseFragment2;
import unnamed.FragmentConfig;
import unnamed.PhoneFormatListener;
import unnamed.PhoneFormatter;

/**
 * The BIND, REBIND and LOGIN constants serve both as opening modes in the arguments and as stage
 * values of viewModel.type; CODE_TYPE is the stage value for code entry.
 */
public class BindPhoneFragment extends BaseFragment2 {
    private static final String TAG = BindPhoneFragment.class.getSimpleName();
    private static final String FINISH_ACTIVITY_KEY = "FINISH_ACTIVITY";
    public static final String BIND_TYPE = "bind";
    public static final String REBIND_TYPE = "rebind";
    public static final String CODE_TYPE = "code";
    public static final String LOGIN_TYPE = "login";

    private BindPhoneFragmentBinding binding;
    private BindPhoneViewModel viewModel;
    private LoginViewModel loginHelper;
    private PhoneFormatter phoneFormatter;
    private UserInfoViewModel userInfoViewModel;
    /**
     * Length of the code countdown; intervalRange emits 0 through countdownSeconds - 1, so the
     * label counts from 60 down to 1.
     */
    private long countdownSeconds = 60;
    private Disposable countdownDisposable;
    /**
     * Mode read from the arguments in initViewModels; unlike viewModel.type it stays the same when
     * the code stage is shown, so back navigation restores it and dispatchLogin branches on it.
     */
    private String type;
    /**
     * When true, navigateBack finishes the whole host activity instead of popping only this
     * fragment.
     */
    private boolean finishActivityOnExit;
    private ViewActions viewActions;
    /**
     * Points at binding.backButton; its selected state is the agreement flag that
     * checkAgreementAccepted reads.
     */
    private AppCompatImageButton agreementCheckBox;
    /**
     * Kept as a field because onTokenSuccess calls back into the same helper to hide its loading
     * view.
     */
    private AuthHelper verifyHelper;
    private LoginManager.TokenListener tokenListener;

    /**
     * Only this factory sets the finish flag; arguments built from createArgs alone carry no flag,
     * so navigateBack then defers to the base class.
     */
    public static BindPhoneFragment newInstance(String type) {
        Bundle args = createArgs(type);
        args.putBoolean(FINISH_ACTIVITY_KEY, true);
        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArgs(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        return args;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (BindPhoneFragmentBinding) getBinding();
        initToolbar();
        binding.titleBar.toolbar.setElevation(0F);

        binding.titleBar.toolbarView.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the code stage, back returns to the phone stage by posting the opening mode,
                // rather than leaving the screen.
                if (CODE_TYPE.equals(viewModel.type.getValue())) {
                    viewModel.type.postValue(type);
                    // The clear icon is shown again because the code stage hides it.
                    binding.clearIcon.setVisibility(View.VISIBLE);
                } else {
                    navigateBack();
                }
            }
        });
        setupViews();
        observeViewModel();
    }

    /**
     * Branches on the opening mode, not the current stage, so a code entered in the code stage
     * reaches the right request. Login and bind pass an empty token because the code is the proof
     * here; rebind calls the view model directly.
     */
    private void dispatchLogin(String phoneNumber, String code) {
        if (LOGIN_TYPE.equals(type)) {
            loginByPhone(phoneNumber, code, "");
        } else if (REBIND_TYPE.equals(type)) {
            LogHelper.logDebug(TAG, "换绑手机号");
            showLoading();
            viewModel.rebindPhone(phoneNumber, code);
        } else {
            bindPhone(phoneNumber, code, "");
        }
    }

    /**
     * Called with a code and an empty token from the SMS path, or with an empty code and a token
     * from the verification path.
     */
    private void bindPhone(String phoneNumber, String code, String bindToken) {
        LogHelper.logDebug(TAG, "绑定手机号");
        showLoading();
        viewModel.bindPhone(phoneNumber, code, bindToken);
    }

    private void setupViews() {
        // The extra link is shown only when the login view model reports its pay SDK ready;
        // otherwise it keeps its layout visibility.
        if (loginHelper.isPaySdkReady()) {
            binding.linkText.setVisibility(View.VISIBLE);
        }

        // LiveData hands a new observer its current value, so the type set in initViewModels lays
        // out the first stage as soon as this observer is registered.
        viewModel.type.observe(getViewLifecycleOwner(), type -> {
            onPageChanged(type);
        });

        if (LoginManager.isLoggedIn() || LOGIN_TYPE.equals(viewModel.type.getValue())) {
            binding.submitButton.setText(getString(R.string.login_title));
        }
        setupStatusBar();
        setupInputWatchers();
        //隐私协议
        agreementCheckBox = binding.backButton;
        // Both this button and the surrounding countdownLayout flip the same selected state, so a
        // tap on either ticks or clears the agreement.
        agreementCheckBox.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        agreementCheckBox.setSelected(!agreementCheckBox.isSelected());
                    }
                }
        );
        binding.countdownLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        agreementCheckBox.setSelected(!agreementCheckBox.isSelected());
                    }
                }
        );
    }

    /**
     * Bind and rebind skip the agreement. For other modes an unticked box opens the dialog and
     * returns false; agreeing there re-clicks submit so the blocked action continues.
     */
    private boolean checkAgreementAccepted() {
        //换绑电话和绑定电话不展示协议弹窗
        if (REBIND_TYPE.equals(type) || BIND_TYPE.equals(type)) {
            return true;
        }
        boolean checked = agreementCheckBox.isSelected();
        if (!checked) {
            showAgreementDialog();
        }
        return checked;
    }

    private void startPhoneVerification() {
        // A code already pending means no new verification: the user goes straight back to
        // entering it.
        if (Boolean.TRUE.equals(viewModel.countingDown.getValue())) {
            showCodeStage();
        } else if (BIND_TYPE.equals(viewModel.type.getValue()) || LOGIN_TYPE.equals(viewModel.type.getValue())) {
            // A new helper is created on every attempt; only bind and login stages use token
            // verification.
            verifyHelper = new AuthHelper(hostActivity);
            verifyHelper.startVerify(new TokenResultListener() {
                @Override
                public void onTokenFailed(String ret) {
                    String errorMsg = AuthHelper.parseMessage(ret);
                    Log.d(TAG, "onTokenFailed : " + ret + "---errorMsg:" + errorMsg);
                    // Any token failure falls back to the SMS code flow through onRetryClick.
                    viewActions.onRetryClick();
                }

                @Override
                public void onTokenSuccess(String ret) {
                    Log.d(TAG, "initVerify--onTokenSuccess");
                    verifyHelper.getAuthHelper().hideLoginLoading();
                    try {
                        JSONObject json = new JSONObject(ret);
                        String result_code = json.optString("code");
                        String token = json.optString("token");
                        // Proceeds only when the code field equals this literal and a token is
                        // present; any other result leaves the screen unchanged with no fallback
                        // call.
                        if ("600000".equals(result_code) && !TextUtils.isEmpty(token)) {
                            LogHelper.logDebug(TAG, "initVerify, 拿到token");
                            // The formatter strips display formatting so the request gets the raw
                            // number typed in the phone stage.
                            String phoneNumber = phoneFormatter.getRawPhone(binding.phoneEditText.getText().toString().trim());
                            if (BIND_TYPE.equals(viewModel.type.getValue())) {
                                //bindPhone
                                bindPhone(phoneNumber, "", token);
                            } else if (LOGIN_TYPE.equals(viewModel.type.getValue())) {
                                //loginByPhone
                                loginByPhone(phoneNumber, "", token);
                            }
                        }
                    } catch (JSONException e) {
                        LogHelper.logDebug(TAG, "initVerify 手机号验证失败 : " + e.getMessage());
                        e.printStackTrace();
                        // A malformed response is handled like a token failure, by falling back to
                        // the SMS code flow.
                        viewActions.onRetryClick();
                    }
                }
            });
        }
    }

    @SuppressLint("RestrictedApi")
    private void setupInputWatchers() {
        //手机号
        phoneFormatter = new PhoneFormatter();
        // The formatter is both the text watcher and the source of the validity callback below.
        binding.phoneEditText.addTextChangedListener(phoneFormatter);
        phoneFormatter.setOnPhoneFormattedListener(new PhoneFormatListener() {
            @Override
            public void onPhoneFormatted(String phone, boolean valid) {
                binding.clearIcon.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
                // postValue is used so the value lands on the main thread even if the formatter
                // reports from elsewhere.
                viewModel.phoneValid.postValue(valid);
            }
        });

        //验证码
        binding.codeEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Valid only at exactly six characters; five or seven both post false.
                viewModel.codeValid.postValue(s.length() == 6);
            }
        });
    }

    private void observeViewModel() {
        //请求验证码结果
        viewModel.sendCodeResult.observe(getViewLifecycleOwner(), result -> {
            // Both observers hand null back to their LiveData after handling a real value, so a
            // new observer after view recreation does not replay it.
            onSendCodeResult(result);
        });

        //校验验证码的结果
        viewModel.verifyResult.observe(getViewLifecycleOwner(), result -> {
            onVerifyCodeResult(result);
        });

        // The listener is added each time the view is created and removed when it is destroyed.
        LoginManager.getInstance().addTokenListener(tokenListener = new LoginManager.TokenListener() {
            @Override
            public void onError(Throwable error) {
                //回到手机号+验证码的流程
                if (error != null && "verifytokenerror".equals(error.getMessage())) {
                    viewActions.onRetryClick();
                }
            }

            @Override
            public void onSuccess(String loginResponse) {
                // A successful login anywhere through LoginManager closes the host activity,
                // unless it is already finishing.
                if (hostActivity != null && !hostActivity.isFinishing()) {
                    hostActivity.finish();
                }
            }

            @Override
            public void onToken(String token) {

            }
        });

    }

    private void onSendCodeResult(Object data) {
        // Null is the reset value posted at the end of this method, so it is skipped.
        if (data == null) {
            return;
        }
        if (data instanceof ApiException) {
            // Clearing countingDown on error means the next retry sends a fresh request instead of
            // showing the code stage.
            viewModel.countingDown.postValue(false);
            String errorPrefix = getResources().getString(R.string.bind_phone_send_verification_code_error);
            int code = ((ApiException) data).getCode();
            // For example, error code 400 gives the prefix followed by " code : 400".
            String errorMsg = errorPrefix + " code : " + code;

            // 506 shows the success message and starts the countdown but, unlike a plain success,
            // does not call showCodeStage.
            if (code == 506) {
                //验证码已发送过，直接开始倒计时
                String message = getResources().getString(R.string.bind_phone_request_verification_code_success);
                ToastUtils.postLong(hostActivity, message);
                startCountdown();
            } else if (code == 631) {
                // 631 shows the repeat dialog created with the phone verification login type, with
                // no error toast.
                BindPhoneRepeatDialog bindPhoneRepeatDialog = BindPhoneRepeatDialog.newInstance(LoginType.PHONE_VERIFICATION_CODE);
                bindPhoneRepeatDialog.show(getChildFragmentManager(), "BindPhoneRepeatDialog");
            } else {
                //显示错误 Toast
                ToastUtils.postLong(hostActivity, errorMsg);
            }
        } else {
            //请求成功
            String message = getResources().getString(R.string.bind_phone_request_verification_code_success);
            ToastUtils.postLong(hostActivity, message);
            //开始倒计时
            startCountdown();
            //切换到验证码输入阶段
            showCodeStage();
        }
        // Consumed result is cleared so it is not handled again on re-observation.
        viewModel.sendCodeResult.postValue(null);
    }

    private boolean isActivityGone() {
        return hostActivity == null || hostActivity.isFinishing();
    }

    private void onVerifyCodeResult(Object data) {
        if (data == null) {
            return;
        }
        // Loading is dismissed before any branch, so error returns below also hide it.
        dismissLoading();

        if (data instanceof ApiException) {
            // A failed check clears countingDown, so the next retry requests a new code.
            viewModel.countingDown.postValue(false);
            ApiException apiException = (ApiException) data;
            int code = apiException.getCode();
            String errorPrefix = getResources().getString(R.string.bind_phone_check_verification_code_error);

            if (code == 502) {
                //已绑定
                showRepeatDialog();
                return;
            } else if (code == 633) {
                //展示服务端返回的错误信息
                ToastUtils.postLong(hostActivity, apiException.getMessage());
                return;
            } else if (631 == code) {
                BindPhoneRepeatDialog bindPhoneRepeatDialog = BindPhoneRepeatDialog.newInstance(LoginType.PHONE_VERIFICATION_CODE);
                bindPhoneRepeatDialog.show(getChildFragmentManager(), "BindPhoneRepeatDialog");
                return;
            } else {
                //显示错误 Toast
                String errorMsg = errorPrefix + " code : " + code;
                ToastUtils.postLong(hostActivity, errorMsg);
            }
        } else {
            /**绑定手机号成功 and 修改手机成功*/
            LoginManager.getInstance().notifyLoginSuccess();
            // Stores the masked form of the raw number from the phone input, not the displayed
            // text.
            UserInfoManager.getInstance().setUserPhone(AgreementHelper.maskPhone(phoneFormatter.getRawPhone(binding.phoneEditText.getText().toString().trim())));
            userInfoViewModel.bindSuccess.postValue(Boolean.TRUE);
            navigateBack();
        }
        viewModel.verifyResult.postValue(null);
    }

    private void showRepeatDialog() {
        BindPhoneRepeatDialog bindPhoneRepeatDialog = new BindPhoneRepeatDialog();
        bindPhoneRepeatDialog.show(getChildFragmentManager(), "BindPhoneRepeatDialog");
    }

    private void showCodeStage() {
        // The pin view is cleared so a previous code does not linger when the code stage shows
        // again.
        binding.pinView.clear();
        viewModel.type.postValue(CODE_TYPE);
    }

    private void onPageChanged(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // When the user is logged in, every stage value, CODE included, gets the login layout in
        // the else branch.
        if (!LoginManager.isLoggedIn() && !LOGIN_TYPE.equals(type)) {
            if (CODE_TYPE.equals(type)) {
                //验证码阶段
                binding.rootLayout.setVisibility(View.INVISIBLE);
                binding.countdownLayout.setVisibility(View.GONE);
                binding.loginLayout.setVisibility(View.GONE);
                binding.clearIcon.setVisibility(View.GONE);
                binding.timerText.setVisibility(View.VISIBLE);
                binding.agreementText.setVisibility(View.VISIBLE);
                binding.pinView.setVisibility(View.VISIBLE);
                // Button text follows the opening mode: bind and rebind get the confirm label,
                // other modes the login label.
                if (this.type.equals(BIND_TYPE) || this.type.equals(REBIND_TYPE)) {
                    binding.submitButton.setText(getString(R.string.bind_phone_sure));
                } else {
                    binding.submitButton.setText(getString(R.string.login));
                }
                binding.pinView.setMode(0);
                KeyboardUtils.showSoftInput();
                // A listener is set each time the code stage is entered; completion dispatches
                // only while the stage is still CODE.
                binding.pinView.setOnPinCompletionListener(new PinCompletionListener() {
                    @Override
                    public void onPinCompleted(String code) {
                        if (CODE_TYPE.equals(viewModel.type.getValue())) {
                            String phoneNumber = phoneFormatter.getRawPhone(binding.phoneEditText.getText().toString().trim());
                            dispatchLogin(phoneNumber, code);
                        }
                    }
                });
                binding.resendText.setText(getString(R.string.bind_phone_title_code));
                binding.hintText.setText(getString(R.string.bind_phone_title_code_tips));
                String phoneNumber = binding.phoneEditText.getText().toString().trim();
                // Shows the phone input text as it is displayed, with the fixed country prefix in
                // front.
                binding.agreementText.setText("+ 86 " + phoneNumber);
            } else {
                //绑定手机阶段、换绑手机阶段
                binding.timerText.setVisibility(View.GONE);
                binding.agreementText.setVisibility(View.GONE);
                binding.pinView.setVisibility(View.GONE);
                binding.loginLayout.setVisibility(View.GONE);
                binding.countdownLayout.setVisibility(View.GONE);
                binding.rootLayout.setVisibility(View.VISIBLE);
                // Rebind gets the update-phone title, tips and button; every other non-login stage
                // gets the bind texts.
                binding.resendText.setText(REBIND_TYPE.equals(type) ? R.string.update_phone_title : R.string.bind_phone_title);
                binding.hintText.setText(getString(REBIND_TYPE.equals(type) ? R.string.update_phone_title_tips : R.string.bind_phone_title_tips));
                binding.submitButton.setText(getString(REBIND_TYPE.equals(type) ? R.string.update_phone_btn : R.string.bind_phone_btn));
            }
        } else {
            //登陆页面
            binding.resendText.setText(getString(R.string.text_message_code_login));
            binding.submitButton.setText(getString(R.string.login_title));
            binding.timerText.setVisibility(View.GONE);
            binding.pinView.setVisibility(View.GONE);
            binding.agreementText.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.loginLayout.setVisibility(View.VISIBLE);
            binding.countdownLayout.setVisibility(View.VISIBLE);
            binding.hintText.setText(getString(R.string.text_message_code_login_tips));
            binding.submitButton.setText(getString(R.string.login_phone_btn));
        }
    }

    private void loginByPhone(String phoneNumber, String code, String bindToken) {
        // Skipped when the host is gone, since the call needs a live activity.
        if (isActivityGone()) {
            return;
        }
        LogHelper.logDebug(TAG, "手机号登录");
        loginHelper.bindPhoneCodeUser(hostActivity, LoginActivity.payActivity, phoneNumber, code, bindToken);
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        // viewActions is created here and attached to the layout; the token callbacks and
        // agreement code use this same instance.
        viewActions = new ViewActions();
        return new FragmentConfig(R.layout.bind_phone_fragment, LoginCodes.CODE_15, viewModel)
                .addBinding(LoginCodes.CODE_2, viewActions);
    }

    @Override
    public void initViewModels() {
        // Two view models come from getViewModel, while userInfoViewModel comes from
        // getAppViewModel.
        viewModel = getViewModel(BindPhoneViewModel.class);
        loginHelper = getViewModel(LoginViewModel.class);
        userInfoViewModel = getAppViewModel(UserInfoViewModel.class);
        if (getArguments() != null) {
            type = getStringArg("type");
            finishActivityOnExit = getBooleanArg(FINISH_ACTIVITY_KEY);
            // setValue updates synchronously, so the opening mode is in place before setupViews
            // registers its observer.
            viewModel.type.setValue(type);
        }
    }

    @Override
    public void navigateBack() {
        // Used by the success path and by back from the phone stage.
        if (finishActivityOnExit) {
            hostActivity.finish();
        } else {
            super.navigateBack();
        }
    }

    /**
     * Styles the toolbar with a white navigation tint, dark title color, empty title and a close
     * icon.
     */
    public void setupStatusBar() {
        setNavigationIconTint(ContextCompat.getColor(hostActivity, com.pridelor.libbase.R.color.white));
        setTitleColor(ContextCompat.getColor(hostActivity, com.pridelor.libbase.R.color.color_ff1a1a1a));
        setTitle("");
        setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_code_login_close, null));
    }

    public void startCountdown() {
        // A countdown still running from an earlier code stops; only the new one shows.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // With countdownSeconds 60 this emits 0 to 59 once a second, starting at once; at time 0
        // the label shows 60 and at 59 it shows 1, then completion follows.
        countdownDisposable = Flowable.intervalRange(0, countdownSeconds, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        // Ticks after the host starts finishing leave the label untouched.
                        if (isActivityGone()) {
                            return;
                        }
                        binding.timerText.setText(getResources().getString(R.string.bind_phone_countdown_hint, String.valueOf(countdownSeconds - time)));
                        binding.timerText.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_login_count_down_code));
                    }
                })
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        LogHelper.logDebug(TAG, "doOnSubscribe");
                        // Marks a code as pending as soon as the timer is subscribed, on the same
                        // path as onCountdownClick.
                        viewModel.countingDown.postValue(true);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isActivityGone()) {
                            return;
                        }
                        // Cleared on normal completion; onDestroyView clears it when it disposes
                        // the timer early.
                        viewModel.countingDown.postValue(false);
                        // When the timer ends the label turns into a retry prompt with its own
                        // color.
                        binding.timerText.setText(getResources().getString(R.string.bind_phone_request_verification_code_retry));
                        binding.timerText.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_login_retry_code));
                    }
                })
                .subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the interval so its callbacks do not touch the binding of a destroyed view; with no
        // countdown showing, the next retry asks for a new code.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            viewModel.countingDown.setValue(false);
        }
        LoginManager.getInstance().removeTokenListener(tokenListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        applyStatusBarStyle();
        // In the code stage the keyboard is requested at once and again 200 ms later through the
        // pin view's queue, if it is not already visible.
        if (CODE_TYPE.equals(viewModel.type.getValue()) && !KeyboardUtils.isSoftInputVisible(hostActivity)) {
            binding.pinView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showSoftInput();
                }
            }, 200);
            KeyboardUtils.showSoftInput();
        }
    }

    @Override
    public String getPageName() {
        return "绑定手机页面";
    }

    @Override
    public boolean isBackCallbackEnabled() {
        return true;
    }

    /**
     * Opens the given address in the app's browser activity, hosted by this fragment's activity.
     */
    private void openUrl(String url) {
        FragmentActivity activity = requireActivity();
        if (activity == null) {
            return;
        }
        BrowserActivity.openUrl(activity, url);
    }

    private void showAgreementDialog() {
        PrivacyAgreementDialog dialog = PrivacyAgreementDialog.newInstance();
        dialog.setAgreementListener(new PrivacyAgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                // Agreeing ticks the box and re-clicks submit so the action that opened the dialog
                // runs again.
                agreementCheckBox.setSelected(true);
                binding.submitButton.performClick();
            }

            @Override
            public void onDisagree() {

            }
        });
        dialog.show(hostActivity.getSupportFragmentManager(), "AgreementDialog");
    }

    /**
     * Click handlers exposed to the layout through the binding set up in getFragmentConfig; they
     * read and write the fragment's state directly.
     */
    public class ViewActions {
        public void clearPhoneInput() {
            binding.phoneEditText.setText("");
        }

        public void onCountdownClick() {
            LogHelper.logDebug(TAG, "onCountdownClick");
            // The agreement check runs before anything else, so an unticked box sends no request.
            if (!checkAgreementAccepted()) {
                return;
            }
            // countingDown is set before the response arrives, so a retry in the meantime shows
            // the code stage; error results set it back to false.
            viewModel.countingDown.postValue(true);
            String phoneNumber = phoneFormatter.getRawPhone(binding.phoneEditText.getText().toString().trim());
            viewModel.sendVerificationCode(phoneNumber, type);
        }

        public void onBindPhoneClick() {
            LogHelper.logDebug(TAG, "onBindPhoneClick");
            if (!checkAgreementAccepted()) {
                return;
            }
            String phoneNumber = phoneFormatter.getRawPhone(binding.phoneEditText.getText().toString().trim());
            String code = binding.pinView.getText();

            // An empty raw number stops here with a toast, whatever the stage.
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.postShort(hostActivity, BindPhoneFragment.this.getString(R.string.error_phone_empty));
                return;
            }

            String type = viewModel.type.getValue();
            // Order matters: the code stage dispatches the entered code, and the logged-in check
            // comes before the rebind check, so a logged-in user takes the verification branch
            // whatever the mode.
            if (CODE_TYPE.equals(type)) {
                dispatchLogin(phoneNumber, code);
            } else if (LoginManager.isLoggedIn() || LOGIN_TYPE.equals(type)) {
                LogHelper.logDebug(TAG, "手机号登录");
                startPhoneVerification();
            } else if (REBIND_TYPE.equals(type)) {
                LogHelper.logDebug(TAG, "换绑手机号");
                // Rebind skips token verification and goes straight to the SMS code flow.
                onRetryClick();
            } else {
                LogHelper.logDebug(TAG, "绑定手机号");
                startPhoneVerification();
            }
        }

        public void onOpenUserAgreement() {
            openUrl(BrowserActivity.termsOfServiceUrl);
        }

        public void onOpenPrivacyPolicy() {
            openUrl(BrowserActivity.privacyPolicyUrl);
        }

        public void onRetryClick() {
            // A pending code reopens the code stage without a new request; otherwise a new code is
            // requested, with the agreement check inside onCountdownClick.
            if (Boolean.TRUE.equals(viewModel.countingDown.getValue())) {
                showCodeStage();
            } else {
                onCountdownClick();
            }
        }

        public void onShowAgreementDialog() {
            // The dialog starts with the current agreement state, and any login it requests ticks
            // the box.
            OtherLoginDialog otherLoginDialog = OtherLoginDialog.newInstance(agreementCheckBox.isSelected());
            otherLoginDialog.setListener(new OtherLoginDialog.OtherLoginListener() {
                @Override
                public void onLoginRequested(LoginType loginType) {
                    if (agreementCheckBox != null) {
                        agreementCheckBox.setSelected(true);
                    }
                }
            });
            otherLoginDialog.show(hostActivity.getSupportFragmentManager(), "AgreementDialog");
        }
    }

}
