/*
 * About screen that lists string entries in a RecyclerView through AboutItemAdapter, with
 * AboutViewModel supplying the list. Once the view exists, the toolbar is styled from resources
 * and app config is observed. The ICP code comes from config, or from the app_icpcode resource
 * when config has none. hidesSwitch comes only from config, and every change that yields a
 * non-empty ICP reloads the entries. Each row's text is also its identity: both its appearance and
 * its click action come from comparing it with resource strings. Clicks go through
 * shouldInterceptClick, which returns false here, so each click goes on to onItemClicked.
 */
package com.pridelor.libbase.appbase.ui.about;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.appbase.R;
import com.pridelor.libbase.appbase.RequestCodes;
import com.pridelor.libbase.appbase.databinding.ItemAboutBinding2;
import com.pridelor.libbase.appbase.ui.web.BrowserActivity;
import com.pridelor.libbase.http.entity.AppConfigEntity;
import com.pridelor.libbase.recyclerview.BaseBindingAdapter;
import com.pridelor.libbase.utils.AppUtils;
import unnamed.ToastUtils;

import java.util.Objects;

import unnamed.BaseApplication;
import unnamed.BaseFragment2;
import unnamed.FragmentConfig;

public class AboutFragment extends BaseFragment2 {

    /**
     * When hidesSwitch contains this keyword, the info_title and app_work_recommend rows are
     * hidden.
     */
    public static String hiddenKeyword = "facefusion";
    private String icpCode;
    /**
     * This stays null until config arrives, and shouldHideItem treats null as "hide", so those two
     * rows start hidden.
     */
    private String hidesSwitch;

    private AboutViewModel viewModel;

    private void observeAppConfig() {
        // Using the resource ICP right away lets the list load before any config arrives; with an
        // empty resource, loading waits for config.
        if (!TextUtils.isEmpty(getResources().getString(R.string.app_icpcode))) {
            icpCode = getResources().getString(R.string.app_icpcode);
            viewModel.loadEntries(true);
        }

        getAppViewModel().appConfig.observe(getViewLifecycleOwner(), new Observer<AppConfigEntity>() {
            @Override
            public void onChanged(AppConfigEntity appConfigEntity) {
                if (appConfigEntity != null) {
                    icpCode = appConfigEntity.getIcpCode();
                    if (TextUtils.isEmpty(icpCode)) {
                        icpCode = getResources().getString(R.string.app_icpcode);
                    }
                    hidesSwitch = appConfigEntity.getHidesSwitch();
                    if (hidesSwitch == null) {
                        // Replacing null with "" makes the two hideable rows visible unless the
                        // switch contains the keyword; for example, "" shows them and
                        // "x,facefusion" hides them.
                        hidesSwitch = "";
                    }
                    // If both config and resource give no ICP, the entries are not reloaded for
                    // this config.
                    if (!TextUtils.isEmpty(icpCode)) {
                        viewModel.loadEntries(true);
                    }
                    // This is posted for every non-null config, whether or not the entries were
                    // reloaded.
                    viewModel.checked.postValue(true);
                }
            }
        });
    }

    public class AboutItemAdapter extends BaseBindingAdapter<String, ItemAboutBinding2> {

        public AboutItemAdapter(Context context, int layoutId) {
            super(context, layoutId, new DiffUtil.ItemCallback<String>() {
                @Override
                public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    // Both callbacks compare by string equality, so a row's identity and its
                    // content are both the string itself; a null on either side counts as
                    // different.
                    if (oldItem == null || newItem == null) {
                        return false;
                    } else {
                        return oldItem.equals(newItem);
                    }

                }

                @Override
                public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    if (oldItem == null || newItem == null) {
                        return false;
                    } else {
                        return Objects.equals(oldItem, newItem);
                    }
                }
            });
        }

        @Override
        public void bindItem(ItemAboutBinding2 binding, String item, RecyclerView.ViewHolder holder) {
            // Views are reused, so each bind sets visibility, text and color afresh instead of
            // relying on defaults.
            binding.rootLayout.setVisibility(shouldHideItem(item, hidesSwitch) ? View.GONE : View.VISIBLE);
            binding.subtitleText.setText(item);
            // On the current-version row the title text is visible and the action button is
            // hidden; every other row starts the other way round.
            boolean currentVersion = activity.getResources().getString(R.string.about_fragment_text_current_version).equals(item);
            binding.titleText.setVisibility(currentVersion ? View.VISIBLE : View.GONE);
            binding.actionButton.setVisibility(currentVersion ? View.GONE : View.VISIBLE);
            // The ICP row overrides the defaults above: it shows the ICP code in grey with no
            // button. Every other row gets the normal color back, because a reused view may still
            // carry the grey.
            if (item.equals(activity.getResources().getString(R.string.about_fragment_text_icp))) {
                binding.titleText.setText(icpCode);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.GONE);
                binding.titleText.setTextColor(ContextCompat.getColor(activity, R.color.color_666666));
            } else {
                binding.titleText.setTextColor(ContextCompat.getColor(activity, R.color.about_fragment_item_right_text_color));
            }
            if (currentVersion) {
                String versionName = AppUtils.getVersionName(activity);
                String channel = ((BaseApplication) activity.getApplicationContext()).getChannel();
                // For example, version "1.2.0" with channel "beta" shows "1.2.0_beta", while
                // "1.2.0_beta" already contains the channel and is shown as is.
                if (versionName.contains(channel)) {
                    binding.titleText.setText(versionName);
                } else {
                    binding.titleText.setText(String.format("%s_%s", versionName, channel));
                }
            }
            // Each bind replaces the listener, so a reused view always acts on the item it now
            // shows.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!shouldInterceptClick(item)) {
                        onItemClicked(item);
                    }
                }
            });
        }
    }

    private void copyIcpToClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null code is copied as an empty string.
        clipboardManager.setPrimaryClip(
                ClipData.newPlainText("ICP", icpCode == null ? "" : icpCode)
        );
        ToastUtils.showShort(activity, getResources().getString(R.string.copy_icp));
        // After copying, ACTION_VIEW opens the ICP record query URL in whatever app handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(R.string.icp_record_query_url)));
        startActivity(intent);
    }

    private void openWebPage(String url) {
        BrowserActivity.launchBrowser(url, activity);
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        // This reads viewModel, so initViewModels must already have run, or a null view model is
        // passed in.
        return new FragmentConfig(R.layout.about_fragment, RequestCodes.VIEW_MODEL, viewModel)
                .addBinding(RequestCodes.ADAPTER, new AboutItemAdapter(activity, R.layout.item_about));
    }

    @Override
    public void initViewModels() {
        viewModel = getViewModel(AboutViewModel.class);
    }

    @Override
    public boolean isBackCallbackEnabled() {
        return true;
    }

    public boolean shouldHideItem(String item, String hidesSwitch) {
        // Only these two rows can be hidden; for every other item this returns false whatever the
        // switch holds.
        if (activity.getResources().getString(R.string.about_fragment_text_info_title).equals(item) || activity.getResources().getString(R.string.about_fragment_text_app_work_recommend).equals(item)) {
            if (hidesSwitch == null) {
                return true;
            } else if (hidesSwitch.contains(hiddenKeyword)) {
                return true;
            }
        }
        return false;
    }

    public void openDeveloperPage() {
        openWebPage(BrowserActivity.developerUrl);
    }

    public void openIndividualitySetting() {
        getNavController().navigate(R.id.showIndividualityAdSettingFragment);
    }

    public void onItemClicked(String item) {
        // The first string that matches picks the action; an item that matches none of them, such
        // as the current-version row, does nothing when tapped.
        if (activity.getResources().getString(R.string.about_fragment_text_setting_private).equals(item)) {
            openPrivacyPolicy();
        } else if (activity.getResources().getString(R.string.about_fragment_text_setting_terms_of_service).equals(item)) {
            openTermsOfService();
        } else if (activity.getResources().getString(R.string.about_fragment_text_personal_information).equals(item)) {
            openPersonalInformation();
        } else if (activity.getResources().getString(R.string.about_fragment_text_tripartite_information).equals(item)) {
            openThirdPartyInfo();
        } else if (activity.getResources().getString(R.string.about_fragment_text_permissionInfo).equals(item)) {
            openPermissionInfo();
        } else if (activity.getResources().getString(R.string.about_fragment_text_developer).equals(item)) {
            openDeveloperPage();
        } else if (activity.getResources().getString(R.string.about_fragment_text_individuality_setting_title).equals(item)) {
            openIndividualitySetting();
        } else if (activity.getResources().getString(R.string.about_fragment_text_info_title).equals(item)) {
            openWebPage(BrowserActivity.facePermissionInfoUrl);
        } else if (activity.getResources().getString(R.string.about_fragment_text_app_work_recommend).equals(item)) {
            openWebPage(BrowserActivity.appDescribeUrl);
        } else if (activity.getResources().getString(R.string.about_fragment_text_icp).equals(item)) {
            copyIcpToClipboard();
        }
    }

    public boolean shouldInterceptClick(String item) {
        // This is a hook for subclasses: returning true for an item stops its click from reaching
        // onItemClicked.
        return false;
    }

    public void openPersonalInformation() {
        openWebPage(BrowserActivity.personalInfoUrl);
    }

    public void openPermissionInfo() {
        openWebPage(BrowserActivity.appPermissionInfoUrl);
    }

    public void openPrivacyPolicy() {
        openWebPage(BrowserActivity.privacyUrl);
    }

    public void openThirdPartyInfo() {
        openWebPage(BrowserActivity.tripartiteInfoUrl);
    }

    public void openTermsOfService() {
        openWebPage(BrowserActivity.userAgreementUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity.getResources().getBoolean(R.bool.about_fragment_status_bar_dark)) {
            setLightStatusBar();
        } else {
            setLightStatusBarOff();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.text_about);

        setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.about_fragment_toolbar_back_icon, null));
        setRootBackgroundColor(activity.getResources().getColor(R.color.about_fragment_background));
        setDividerColor(activity.getResources().getColor(R.color.about_fragment_toolbar_bottom_line_color));
        setTitleColor(activity.getResources().getColor(R.color.about_fragment_toolbar_title_text_color));
        // A value of 0 hides the divider and any other value shows it.
        if (activity.getResources().getInteger(R.integer.about_fragment_toolbar_bottom_line_visible) == 0) {
            hideToolbarDivider();
        } else {
            showToolbarDivider();
        }
        // Observing comes last, and it uses the view's lifecycle owner, so the observer stops when
        // the view is destroyed.
        observeAppConfig();
    }

    @Override
    public String getPageName() {
        return "关于页面";
    }
}
