/*
 * Shows the welcome pages in a full-screen dialog that the user cannot cancel. initData asks the
 * shared WelcomeViewModel to build the page list from two array resources. onViewCreated then
 * takes the binding and registers observers, and the page-list observer creates one
 * WelcomeChildFragment per item before installing the pager adapter. Page clicks arrive through
 * three LiveData fields: the top-left icon and the top-right text close the dialog, and the bottom
 * text either moves to the next page or finishes. Each handled event resets its field to null so
 * the dialog does not react to it twice. hidesSwitch is cached from the app config and decides
 * whether finishing opens VIP payment.
 */
package com.pridelor.libbase.appbase.ui.welcome;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pridelor.libbase.appbase.AppViewModel;
import com.pridelor.libbase.appbase.MenuConfig;
import com.pridelor.libbase.appbase.R;
import com.pridelor.libbase.appbase.RequestCodes;
import com.pridelor.libbase.appbase.databinding.WelcomeFragmentDialogBinding;
import com.pridelor.libbase.appbase.ui.welcome.bean.WelcomeData;
import com.pridelor.libbase.appbase.utils.ShowFlags;
import com.pridelor.libbase.http.entity.AppConfigEntity;
import com.pridelor.libbase.paylibrary.VipPayHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePermissionDialogFragment;
import unnamed.FragmentConfig;

/**
 * 显示引导页
 **/
public class WelcomeFragmentDialog extends BasePermissionDialogFragment {

    private WelcomeViewModel welcomeViewModel;

    /**
     * The adapter reads this list directly, so a list index is the page position.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    private WelcomeFragmentDialogBinding binding3;
    private static String loginKey = "login";
    /**
     * Stays null until appConfig delivers a value, and while it is null, finishing never starts
     * payment.
     */
    private String hidesSwitch;

    private void setupViewPager() {
        // The adapter belongs to this dialog and returns the prebuilt page instances instead of
        // creating new ones.
        FragmentStateAdapter fragmentAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        binding3.vpPager.setAdapter(fragmentAdapter);
    }

    private void observeViewModels() {

        ((MenuConfig) hostActivity.getApplication()).getAppViewModel().couldShow.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean couldShow) {
                if (couldShow != null && couldShow) {
                    if (isAdded()) {
                        dismiss();
                    }
                }
                ((MenuConfig) hostActivity.getApplication()).getAppViewModel().couldShow.removeObserver(this);
            }
        });

        welcomeViewModel.welcomeDataList.observe(getViewLifecycleOwner(), new Observer<List<WelcomeData>>() {
            @Override
            public void onChanged(List<WelcomeData> welcomeData) {
                // The list is usually set before this observer exists; LiveData still delivers the
                // latest value when observation begins.
                if (welcomeData != null) {
                    //初始化pager
                    for (WelcomeData data : welcomeData) {
                        WelcomeChildFragment welcomeChildFragment = WelcomeChildFragment.newInstance(data);
                        fragments.add(welcomeChildFragment);
                    }
                    setupViewPager();
                }
            }
        });

        welcomeViewModel.leftTopIconId.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer iconId) {
                // The null check ignores the reset value posted below, so one click closes the
                // dialog only once.
                if (iconId != null) {
                    dismissAllowingStateLoss();
                    welcomeViewModel.leftTopIconId.postValue(null);
                }
            }
        });

        welcomeViewModel.rightTopText.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String text) {
                if (text != null) {
                    dismissAllowingStateLoss();
                    welcomeViewModel.rightTopText.postValue(null);
                }
            }
        });

        welcomeViewModel.bottomButtonText.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String bottomText) {
                if (bottomText != null) {
                    // Compared with the same string resources WelcomeViewModel put on the buttons:
                    // the "next" text moves the pager forward one page, and the "complete" text
                    // finishes.
                    if (hostActivity.getResources().getString(R.string.welcome_next_text).equals(bottomText)) {
                        binding3.vpPager.setCurrentItem(binding3.vpPager.getCurrentItem() + 1);
                    } else if (hostActivity.getResources().getString(R.string.welcome_complete_text).equals(bottomText)) {

                        // Payment starts only if payment is open, the config has arrived, and
                        // hidesSwitch does not contain "login". For example, "" starts payment,
                        // while "login,ad" skips it.
                        if (new VipPayHelper().isPayOpen() && null != hidesSwitch && !hidesSwitch.contains(loginKey)
                        ) {
                            new VipPayHelper().startPay(hostActivity);
                        }

                        // When ShowFlags is enabled, finishing leaves the dialog open, and another
                        // path such as couldShow closes it.
                        if (!ShowFlags.isEnabled()) {
                            dismissAllowingStateLoss();
                        }
                    }
                    // Every non-null text is reset, including text that matched neither branch.
                    welcomeViewModel.bottomButtonText.postValue(null);
                }
            }
        });
        getAppViewModel().appConfig.observe(getViewLifecycleOwner(),
                new Observer<AppConfigEntity>() {
                    @Override
                    public void onChanged(AppConfigEntity appConfigEntity) {
                        if (null != appConfigEntity) {
                            // A null switch is stored as "", so once a config arrives, hidesSwitch
                            // is never null. "" contains no "login", which lets payment start.
                            String hidesSwitch = appConfigEntity.getHidesSwitch();
                            if (null == hidesSwitch) {
                                hidesSwitch = "";
                            }
                            WelcomeFragmentDialog.this.hidesSwitch = hidesSwitch;
                        }
                    }
                });

    }


    /**
     * Both ids are array resources, and entry i of one is paired with entry i of the other to form
     * page i.
     */
    public static WelcomeFragmentDialog newInstance(int arrayBackgroundColorResId, int arrayBackgroundIconResId) {
        Bundle args = new Bundle();
        args.putInt("arrayBackgroundColorResId", arrayBackgroundColorResId);
        args.putInt("arrayBackgroundIconResId", arrayBackgroundIconResId);
        WelcomeFragmentDialog fragment = new WelcomeFragmentDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public FragmentConfig getBindingConfig() {
        return new FragmentConfig(R.layout.welcome_fragment_dialog, RequestCodes.CODE_15, getViewModel(AppViewModel.class));
    }

    @Override
    public void initData() {
        welcomeViewModel = getActivityViewModel(WelcomeViewModel.class);

        Bundle arguments = getArguments();
        if (arguments != null) {
            int arrayBackgroundColorResId = arguments.getInt("arrayBackgroundColorResId");
            int arrayBackgroundIconResId = arguments.getInt("arrayBackgroundIconResId");
            // Without arguments no data is loaded and the pager stays empty.
            welcomeViewModel.loadWelcomeData(arrayBackgroundColorResId, arrayBackgroundIconResId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle only takes effect before the dialog is created, which is why it is called here.
        super.onCreate(savedInstanceState);
        // 设置为全屏样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullSreenDialogTheme);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView(view, savedInstanceState);
        // Cancelling, touching outside and the back key are all blocked, so only the code paths
        // above can close the dialog.
        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            });
        }

        // The binding must be set before observeViewModels, because the observers use binding3 to
        // drive the pager.
        binding3 = (WelcomeFragmentDialogBinding) getBinding();
        observeViewModels();
    }

    @Override
    public String getKeyPrefix() {
        return "引导页主页面";
    }

    @Override
    public String getKeySuffix() {
        return "WelcomeFragmentDialog";
    }
}
