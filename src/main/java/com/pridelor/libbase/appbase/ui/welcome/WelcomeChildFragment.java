/*
 * Shows one page of the welcome pager and sends that page's clicks to the dialog that hosts it.
 * newInstance puts a WelcomeData into the arguments, and initViewModels moves it into a
 * WelcomeItemViewModel for this fragment. It also fetches the WelcomeViewModel at activity scope,
 * the same model WelcomeFragmentDialog observes. The clicks have no local effect: each one writes
 * the button text or the icon id into that shared model, and the dialog acts on it. Video playback
 * is held back while the privacy prompt is pending. In that case it starts later through a
 * privacy-update listener; otherwise it starts in onResume.
 */
package com.pridelor.libbase.appbase.ui.welcome;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.appbase.R;
import com.pridelor.libbase.appbase.RequestCodes;
import com.pridelor.libbase.appbase.databinding.WelcomeChildFragmentBinding;
import com.pridelor.libbase.appbase.ui.welcome.bean.WelcomeData;
import com.pridelor.libbase.callback.PrivacyUpdateCallBackManager;

import unnamed.AdSettingsManager;
import unnamed.BasePermissionFragment;
import unnamed.FragmentConfig;

/**
 * 显示引导页
 **/
public class WelcomeChildFragment extends BasePermissionFragment {

    private WelcomeViewModel welcomeViewModel;

    private WelcomeItemViewModel childViewModel;

    private WelcomeChildFragmentBinding binding; // 布局对象

    /**
     * Depends on initViewModels having already set childViewModel.welcomeData. If that is null, no
     * view is touched and no click listener is attached.
     */
    private void bindWelcomeData() {
        if (childViewModel.welcomeData != null) {
            // The data holds a colour resource id, which is turned into an actual colour here.
            binding.rootLayout.setBackgroundColor(hostActivity.getResources().getColor(childViewModel.welcomeData.getBackgroundColorResId()));
            binding.backgroundIcon.setImageResource(childViewModel.welcomeData.getBackgroundIconResId());
            binding.bottomText.setText(childViewModel.welcomeData.getBottomBtText());
            // The top-right text is shown only when it is non-empty; otherwise its visibility is
            // not changed.
            if (!TextUtils.isEmpty(childViewModel.welcomeData.getRightTopText())) {
                binding.rightTopText.setVisibility(View.VISIBLE);
                binding.rightTopText.setText(childViewModel.welcomeData.getRightTopText());
            }

            // An icon id of 0 means the page has no top-left icon.
            if (childViewModel.welcomeData.getLeftTopIconResId() != 0) {
                binding.leftTopIcon.setVisibility(View.VISIBLE);
                binding.leftTopIcon.setImageResource(childViewModel.welcomeData.getLeftTopIconResId());
            }

            if (childViewModel.welcomeData.getVideoResId() != 0) {
                binding.videoView.setVisibility(View.VISIBLE);
                binding.videoView.setVideoURI(Uri.parse("android.resource://" + hostActivity.getPackageName() + "/" + childViewModel.welcomeData.getVideoResId()));
                binding.videoView.setOnPreparedListener(mp -> mp.setLooping(true));
            }

            // The trimmed text is the command itself: the dialog compares it with
            // welcome_next_text and welcome_complete_text to decide between going to the next page
            // and finishing.
            binding.bottomText.setOnClickListener(v ->
                welcomeViewModel.bottomButtonText.setValue(binding.bottomText.getText().toString().trim())
            );
            binding.rightTopText.setOnClickListener(v ->
                welcomeViewModel.rightTopText.setValue(binding.rightTopText.getText().toString().trim())
            );
            // Sends the icon id rather than text; the dialog treats any non-null value as a close
            // request.
            binding.leftTopIcon.setOnClickListener(v ->
                welcomeViewModel.leftTopIconId.setValue(childViewModel.welcomeData.getLeftTopIconResId())
            );
        }
    }

    public static WelcomeChildFragment newInstance(WelcomeData welcomeData) {
        Bundle args = new Bundle();
        // Stored under the same key that initViewModels reads back.
        args.putSerializable("welcomeData", welcomeData);
        WelcomeChildFragment fragment = new WelcomeChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        return new FragmentConfig(R.layout.welcome_child_fragment, RequestCodes.CODE_15, childViewModel);
    }

    @Override
    public void initViewModels() {
        childViewModel = getFragmentViewModel(WelcomeItemViewModel.class);
        welcomeViewModel = getActivityViewModel(WelcomeViewModel.class);
        Bundle arguments = getArguments();
        // With no arguments, welcomeData stays null and the page binds nothing.
        if (arguments != null) {
            WelcomeData welcomeData = ((WelcomeData) arguments.getSerializable("welcomeData"));
            childViewModel.welcomeData = welcomeData;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // While the privacy prompt is pending, the video is not started here; the listener
        // registered in onViewCreated starts it instead.
        if (!AdSettingsManager.getInstance().isShowPrivacy()) {
            // Only a page with a video makes the view visible; WelcomeViewModel gives a video only
            // to the last page.
            if (binding.videoView.getVisibility() == View.VISIBLE) {
                binding.videoView.start();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (WelcomeChildFragmentBinding) getBinding();
        bindWelcomeData();

        // The listener is added only if the privacy prompt is pending when the view is created.
        if (AdSettingsManager.getInstance().isShowPrivacy()) {
            //需要初始化隐私
            PrivacyUpdateCallBackManager.getInstance().addListener(new PrivacyUpdateCallBackManager.PrivacyUpdateListener() {
                @Override
                public void onPrivacyUpdated() {
                    if (binding.videoView != null) {
                        binding.videoView.start();
                    }
                }
            });
        }
    }

    @Override
    public String getPageName() {
        return "引导页子页面";
    }

    @Override
    public String getPageTag() {
        return "WelcomeChildFragment";
    }
}
