/*
 * Base settings screen that subclasses extend. onViewCreated asks BaseSettingViewModel to build
 * the item list from a title array and an icon array, and SettingItemAdapter binds each item to a
 * row whose look comes from the view model's shared LiveData. Whether a row shows is decided at
 * bind time by isItemHidden, which receives the value the app config observer stores in
 * hidesSwitch. A click goes first to shouldInterceptClick, then to a built-in action matched by
 * title, and otherwise to onOtherItemClick. A language picked in the dialog is applied through
 * LanguageHelper, and when it changes anything the host activity is finished and onLanguageChanged
 * is called.
 */
package com.pridelor.libbase.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.R;
import com.pridelor.libbase.databinding.BaseItemSetBinding;
import com.pridelor.libbase.databinding.BaseSettingFragmentBinding;
import com.pridelor.libbase.dialog.SingleChoiceDialog;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.recyclerview.BaseBindingAdapter;
import com.pridelor.libbase.ui.browser.BrowserActivity;
import com.pridelor.libbase.ui.setting.bean.SettingItem;
import com.pridelor.libbase.utils.AppUtils;
import com.pridelor.libbase.utils.ChannelUtils;

import java.util.Locale;

import unnamed.AppMarketLauncher;
import unnamed.BasePermissionFragment;
import unnamed.BR;
import unnamed.FragmentConfig;
import unnamed.LanguageHelper;

/**
 * 通用设置页
 *
 * @see R.array
 * @see R.layout#base_setting_fragment
 * @see R.layout#base_item_set
 * @see R.id
 * @see R.integer
 * @see ChannelUtils
 */
public abstract class BaseSettingFragment extends BasePermissionFragment {

    /**
     * Value that hidesSwitch holds until the app config arrives; after that it is replaced by the
     * config's value, or by an empty string when that value is null.
     */
    public static final String DEFAULT_HIDES_SWITCH = "default";

    private BaseSettingViewModel viewModel;
    /**
     * The config observer writes this and bindItem reads it to pass to isItemHidden; rows bound
     * before it changes keep the visibility computed from the older value.
     */
    private String hidesSwitch = DEFAULT_HIDES_SWITCH;

    @Override
    public FragmentConfig getFragmentConfig() {
        // Reads viewModel at call time, so it binds whatever initViewModels has assigned; each
        // call creates a new SettingItemAdapter for the list.
        return new FragmentConfig(R.layout.base_setting_fragment, BR.viewModel, viewModel)
                .addBinding(BR.adapter, new SettingItemAdapter(getActivity(), R.layout.base_item_set));
    }

    @Override
    public void initViewModels() {
        viewModel = obtainViewModel(BaseSettingViewModel.class);
    }

    /**
     * 是否显示左边 icon
     *
     * @param visibility {{@link View#INVISIBLE}, {@link View#VISIBLE}}
     */
    public void setLeftIconVisible(int visibility) {
        // postValue applies the value later on the main thread, so these setters can be called
        // from any thread, but a read right after the call may still see the old value.
        viewModel.leftIconVisible.postValue(visibility);
    }

    /**
     * 设置每一项的内间距
     */
    public void setItemPadding(float paddingSize) {
        viewModel.paddingSize.postValue(paddingSize);
    }

    /**
     * 是否显示标题下方分割线
     *
     * @param visibility {{@link View#INVISIBLE}, {@link View#VISIBLE}}
     */
    public void setDividerVisible(int visibility) {
        viewModel.dividerVisible.postValue(visibility);
    }

    /**
     * 是否显示Toolbar
     *
     * @return 默认显示
     */
    public boolean isToolbarVisible() {
        return true;
    }

    /**
     * 设置标题字体大小为
     *
     * @param textSize 不做处理
     */
    public void setTitleTextSize(float textSize) {
        viewModel.titleTextSize.postValue(textSize);
    }

    /**
     * 设置标题文字颜色
     *
     * @param textColor 颜色资源 id
     */
    public void setItemTitleColor(int textColor) {
        // The resource id is resolved against hostActivity here, so unlike setBackgroundColor the
        // view model receives a ColorStateList rather than an id.
        viewModel.titleColor.postValue(ContextCompat.getColorStateList(hostActivity, textColor));
    }

    /**
     * 返回按钮设置
     *
     * @return 默认显示
     */
    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    /**
     * 设置页面背景颜色
     *
     * @param color 颜色资源 id
     */
    public void setBackgroundColor(int color) {
        // Posts the color resource id itself, the same kind of value as the view model's default.
        viewModel.backgroundColor.postValue(color);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, so the page returns to portrait each time it comes back to the
        // foreground.
        hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both getters return 0 unless overridden, and loadItems then falls back to the default
        // title and icon arrays.
        viewModel.loadItems(getTitleResId(), getIconResId());
        setTitleRes(R.string.text_set);
        setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_back_black, null));
        ((BaseSettingFragmentBinding) getBinding()).headerBinding.toolbar.setVisibility(isToolbarVisible() ? View.VISIBLE : View.GONE);
        // Registered after the list is requested, so rows may first bind with DEFAULT_HIDES_SWITCH
        // before the config value is stored.
        observeAppConfig();
    }

    private void observeAppConfig() {
        // Tied to the view lifecycle, so the observer stops when the view is destroyed and is
        // registered again on the next onViewCreated; a null config is ignored and leaves
        // hidesSwitch unchanged.
        getAppViewModel().appConfig.observe(getViewLifecycleOwner(), appConfigEntity -> {
            if(appConfigEntity!=null){
                hidesSwitch = appConfigEntity.getHidesSwitch();
                if(hidesSwitch==null){
                    hidesSwitch = "";
                }
                // Signals through the view model that a non-null config has been applied.
                viewModel.configLoaded.postValue(true);
            }
        });
    }

    /**
     * Click a item
     *
     * @param text the text of the item
     */
    public abstract void onOtherItemClick(String text);

    /**
     * Change the language
     */
    public abstract void onLanguageChanged();

    /**
     * 配置设置项 是否需要隐藏
     *
     * @param text  设置项标题
     * @param which 字段配置
     * @return
     */
    public boolean isItemHidden(String text, String which) {

        // Called with the item title and hidesSwitch; the default keeps every item visible, and
        // returning true collapses the row and its divider.
        return false;
    }

    /**
     * 设置项图标数组资源 id
     *
     * @return 0 表示使用默认数组
     */
    public int getIconResId() {
        // Icons are paired by index with the titles from getTitleResId, and the title array must
        // be at least as long as the icon array.
        return 0;
    }

    /**
     * setting list title names
     *
     * @return string array resource id, 0 for the default array
     */
    public int getTitleResId() {
        return 0;
    }

    /**
     * The intercept click function
     */
    public boolean shouldInterceptClick(String text) {
        // Return true to consume a click before any built-in action or onOtherItemClick runs.
        return false;
    }

    /**
     * 打开加入 QQ 群的链接
     */
    private void joinQqGroup() {
        // The intent has no action, only data parsed from the join_qq_link string, so the system
        // resolves it from the URI alone.
        Intent intent = new Intent();
        Uri uri = Uri.parse(hostActivity.getResources().getString(R.string.join_qq_link));
        intent.setData(uri);

        // Failures such as no activity being able to open the URI are swallowed, so the click then
        // does nothing.
        try {
            startActivity(intent);
        } catch (Exception e) {
            // ignore...
        }
    }

    public void showLanguageDialog() {
        String[] languageArgs = hostActivity.getResources().getStringArray(R.array.languages);
        // Uses the system locale, not the app locale, to pick the label suffix and isShowEn.
        String languageCode = LanguageHelper.getSystemLocale().getLanguage();

        // Locale.CHINA and Locale.TAIWAN both report the language code "zh", so both flags are
        // true for any Chinese system locale; e.g. "zh" gives the suffix "（中文）" and "fr" gives
        // "（English）".
        boolean isInChina = Locale.CHINA.getLanguage().equals(languageCode);
        boolean isInTaiWan = Locale.TAIWAN.getLanguage().equals(languageCode);

        boolean isInEn = !(isInChina || isInTaiWan);

        if (isInEn) {
            // Only the first option gets a suffix, and it names what that option yields: English
            // for a system that is neither Chinese nor English (see isShowEn), otherwise the
            // system language.
            languageArgs[0] += "（English）";

        } else {
            languageArgs[0] += "（中文）";
        }

        // True only when the system language is neither "zh" nor "en"; e.g. "fr" gives true and
        // "en" gives false. When true, the first option selects English.
        boolean isShowEn = !(Locale.CHINA.getLanguage().equals(languageCode) || Locale.TAIWAN.getLanguage().equals(languageCode) || Locale.ENGLISH.getLanguage().equals(languageCode));
        SingleChoiceDialog singleChoiceDialog = SingleChoiceDialog.newInstance();

        singleChoiceDialog.setOptionListener(optionName -> onLanguageSelected(isShowEn, optionName));

        // Preselected row: 0 when following the system or in any unmatched case, 1 for a Chinese
        // app locale, 2 for an English app locale unless isShowEn; e.g. system "fr" with app "en"
        // keeps 0, because there the first option is the one that means English.
        int index = 0;
        if (!LanguageHelper.isFollowingSystem()) {
            Locale locale = LanguageHelper.getAppLocale();

            if (Locale.CHINA.getLanguage().equals(locale.getLanguage())) {
                index = 1;
            } else {
                if (Locale.ENGLISH.getLanguage().equals(locale.getLanguage()) && !isShowEn) {
                    index = 2;
                }
            }
        }

        singleChoiceDialog.putIntArgument("ARGUMENTS_INDEX", index);
        singleChoiceDialog.putStringArgument("ARGUMENTS_TITLE", hostActivity.getResources().getString(R.string.text_select_language));
        singleChoiceDialog.putStringArrayArgument("ARGUMENTS_ARRAY", languageArgs);
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        singleChoiceDialog.show(getChildFragmentManager(), "SingleChoiceDialog");
    }

    /**
     * Options are matched by exact name; the suffixed first option equals neither literal, so it
     * selects English when isShowEn is true and following the system otherwise.
     */
    private void onLanguageSelected(boolean isShowEn, String languageName) {
        boolean isChanged;

        if (languageName.equals("简体中文")) {
            isChanged = LanguageHelper.switchLanguage(hostActivity, Locale.CHINA);

        } else if (languageName.equals("English")) {
            isChanged = LanguageHelper.switchLanguage(hostActivity, Locale.ENGLISH);

        } else if (isShowEn) {
            isChanged = LanguageHelper.switchLanguage(hostActivity, Locale.ENGLISH);

        } else {
            isChanged = LanguageHelper.followSystem(hostActivity);
        }

        // Runs only when the locale actually changed: the host activity is finished, the subclass
        // hook runs, and the fade transition replaces the default finish animation.
        if (isChanged) {
            hostActivity.finish();
            onLanguageChanged();
            hostActivity.overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
        }
    }

    /**
     * 设置项适配器
     */
    public class SettingItemAdapter extends BaseBindingAdapter<SettingItem, BaseItemSetBinding> {
        /**
         * Log tag taken from the adapter class name, used for the click debug log.
         */
        private final String tag;

        public SettingItemAdapter(Context context, int layoutResId) {
            super(context, layoutResId, new SettingItem.SettingItemDiffCallback());
            this.context = context;
            tag = SettingItemAdapter.class.getSimpleName();
        }

        @Override
        public void bindItem(BaseItemSetBinding binding, SettingItem item, RecyclerView.ViewHolder holder) {
            // Each row binds the fragment's view model, so all rows share the styling values set
            // through the fragment's setters.
            binding.setVariable(BR.viewModel, viewModel);

            // Get item text
            String text = item.getTitle();
            String tab = hidesSwitch;

            // Show item
            binding.itemLayout.setVisibility(isItemHidden(text, tab) ? View.GONE : View.VISIBLE);
            // A hidden item's divider is also gone and made transparent, so no separator remains
            // for it; isItemHidden is evaluated once per property with the same arguments.
            binding.bottomDivider.setVisibility(isItemHidden(text, tab) ? View.GONE : View.VISIBLE);
            binding.bottomDivider.setBackgroundColor(isItemHidden(text, tab) ? BaseSettingFragment.this.getResources().getColor(R.color.transparent) : BaseSettingFragment.this.getResources().getColor(R.color.color_set_item_line_background));

            // Set item icons
            binding.iconEnd.setImageResource(item.getIcon());

            // The save-route and version rows never show the arrow; other rows show it only when
            // the integer resource set_item_right_arrow_visible equals view_visible.
            if (hostActivity.getString(R.string.save_route).equals(text) || hostActivity.getString(R.string.my_version_code).equals(text)) {
                binding.iconStart.setVisibility(View.GONE);
            } else {
                int visible = context.getResources().getInteger(R.integer.set_item_right_arrow_visible);

                // Show arrow icons
                binding.iconStart.setVisibility((visible == context.getResources().getInteger(R.integer.view_visible)) ? View.VISIBLE : View.GONE);
            }

            // Show version code
            if (hostActivity.getString(R.string.my_version_code).equals(text)) {
                binding.subtitleText.setVisibility(View.VISIBLE);
            } else {
                binding.subtitleText.setVisibility(View.GONE);
            }

            // Set on every row but visible only on the version row; e.g. version name 1.0 and
            // channel ch give "1.0_ch".
            binding.subtitleText.setText(String.format("%s_%s", AppUtils.getVersionName(hostActivity), ChannelUtils.getChannel(hostActivity)));
            // The value text is shown only on the save-route row.
            binding.valueText.setVisibility((hostActivity.getString(R.string.save_route).equals(text)) ? View.VISIBLE : View.GONE);
            binding.titleText.setText(text);

            binding.itemLayout.setOnClickListener(v -> {
                // A click that arrives while the fragment has no host activity is dropped.
                if (hostActivity == null) {
                    return;
                }

                LogHelper.logDebug(tag, "onClick : " + text);

                // 子类可拦截点击
                if (shouldInterceptClick(text)) {
                    return;
                }

                // Titles are compared with string resources at click time, so an item triggers a
                // built-in action only if its title equals that resource in the current language;
                // anything unmatched goes to onOtherItemClick.
                if (BaseSettingFragment.this.getResources().getString(R.string.my_evaluate).equals(text)) {
                    AppMarketLauncher.jumpToComment(hostActivity);
                } else if (BaseSettingFragment.this.getResources().getString(R.string.my_join_qq).equals(text)) {
                    joinQqGroup();
                } else if (BaseSettingFragment.this.getResources().getString(R.string.text_about).equals(text)) {
                    getNavController().navigate(R.id.showAboutFragment);
                } else if (BaseSettingFragment.this.getResources().getString(R.string.text_language).equals(text)) {
                    showLanguageDialog();
                } else if (BaseSettingFragment.this.getResources().getString(R.string.my_feedback).equals(text)) {
                    BrowserActivity.openUrl(hostActivity, BrowserActivity.feedbackUrl);
                } else {
                    onOtherItemClick(text);
                }
            });
        }
    }
}
