/*
 * Builds a bottom-tab home screen: a TabLayout with tabs from the tab view model's title and icon
 * arrays plus any TabItem entries the application supplies through MenuConfig, and a ViewPager
 * with pages from the subclass's addFragments plus those entries' fragments. Tabs are built in
 * initView, but pages only once the shared readiness LiveData first emits, so the two passes must
 * end with matching positions. Selecting a tab moves the pager, and the activity-scope view model
 * can select a tab by index or by visible text. Meanwhile it watches the host activity's fragments
 * to show an ad when pages open, and on resume it may demand login.
 */
package com.pridelor.libbase.appbase.ui.tab;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridelor.libbase.appbase.AppViewModel;
import com.pridelor.libbase.appbase.MenuConfig;
import com.pridelor.libbase.appbase.R;
import com.pridelor.libbase.appbase.RequestCodes;
import com.pridelor.libbase.appbase.ad.AdExemptFragment;
import com.pridelor.libbase.appbase.ad.AdManager;
import com.pridelor.libbase.appbase.ad.SplashActivity;
import com.pridelor.libbase.appbase.AppSettings;
import com.pridelor.libbase.appbase.bean.TabItem;
import com.pridelor.libbase.appbase.databinding.TabFragmentBinding2;
import com.pridelor.libbase.appbase.utils.ShowFlags;
import com.pridelor.libbase.login.LoginActivity;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.qlog.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.BaseApplication;
import unnamed.BaseBindingFragment;
import unnamed.BaseFragment2;
import unnamed.FragmentConfig;
import unnamed.AdSettingsManager;

/******************
 *
 * 带有Tab 的Fragment
 *
 */
public abstract class HomeTabFragment extends BaseBindingFragment {
    private static final String logTag = HomeTabFragment.class.getSimpleName();
    private TabFragmentBinding2 binding;
    private TabViewModel tabViewModel;//tab 的具体配置
    private AppViewModel homeViewModel;//全局配置
    private TabPagerAdapter pagerAdapter;//viewpager adapter

    /**
     * Page list filled by addFragments and addFragment and copied into the adapter; its order must
     * match tab order, since selecting tab i shows page i.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public FragmentConfig getFragmentConfig() {
        // Passes the current tabViewModel field, which stays null until initViewModels has run.
        return new FragmentConfig(R.layout.tab_fragment, RequestCodes.CODE_15, tabViewModel);
    }

    @Override
    public void initViewModels() {
        // Activity scope lets other screens in the same activity drive tab selection through
        // countLiveData and textLiveData, while the tab model belongs to this fragment alone.
        homeViewModel = getActivityScopeViewModel(AppViewModel.class);
        tabViewModel = getFragmentScopeViewModel(TabViewModel.class);
    }

    @Override
    public void initView() {
        // The binding must be set before setupTabLayout, since every tab helper reads it.
        binding = (TabFragmentBinding2) getDataBinding();
        setupTabLayout();
        // Extra tabs from the application are inserted at each item's own index after the resource
        // tabs, so each index must lie between 0 and the current tab count; the fragment is passed
        // as null here and added later in setupViewPager.
        if (BaseApplication.getApplicationRef() instanceof MenuConfig) {
            List<TabItem> lt = ((MenuConfig) BaseApplication.getApplicationRef()).getBeanList();
            for (TabItem item : lt) {
                addTab(item.getTitle(), item.getIconRes(), item.getIndex(), null);
            }
        }
        // Pages are built on the first readiness event whatever its value; the observer then
        // removes itself so later emissions neither rebuild the adapter nor stack more page-change
        // listeners.
        getSharedViewModel().readyLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                initViewPager(HomeTabFragment.this);
                getSharedViewModel().readyLiveData.removeObserver(this);
            }
        });

        // The center icon only forwards to the onAddClicked hook, which does nothing unless a
        // subclass overrides it.
        binding.centerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClicked();
            }
        });

    }

    /**
     * 需要在子fragment中初始化每个tab的内容
     */
    public abstract void addFragments(List<Fragment> fragments, String[] titles);


    public static void initViewPager(HomeTabFragment tabFragment) {
        tabFragment.setupViewPager();
    }

    /**
     * Rebuilds the page list from scratch: subclass pages first, then each MenuConfig fragment
     * inserted at its index. Example: addFragments gives A, B, C and a TabItem at index 1 carries
     * X, so the list becomes A, X, B, C, matching the tab that was inserted at position 1.
     */
    private void setupViewPager() {
        fragments.clear();
        String[] titles = tabViewModel.getTitles();
        addFragments(fragments, titles);
        if (BaseApplication.getApplicationRef() instanceof MenuConfig) {
            List<TabItem> lt = ((MenuConfig) BaseApplication.getApplicationRef()).getBeanList();
            for (TabItem item : lt) {
                addFragment(item.getIndex(), item.getFragment());
            }
        }
        // A fresh adapter is made on each call; on the first call pagerAdapter was still null, so
        // addFragment above did not notify anything.
        pagerAdapter = new TabPagerAdapter(this.getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeping every page alive means no page is torn down on swiping; with four pages the
        // limit is four.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Tabs are built before the listener is attached, so the select calls made while building do
     * not reach onTabSelected.
     */
    private void setupTabLayout() {
        initTabs();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                getBinding(HomeTabFragment.this).viewPager.setCurrentItem(tabPosition);
                // Assumes the tab has a custom view, which holds for every tab made through
                // addTab.
                TextView textView = (TextView) getBinding(HomeTabFragment.this).tabLayout.getTabAt(tabPosition).getCustomView().findViewById(R.id.tv_item_name);
                onTabTextSelected(getBinding(HomeTabFragment.this).tabLayout, textView, textView.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Icons are required only when the boolean resource enables them; then both arrays must have
     * the same length, so four titles with three icons throws. Otherwise every tab gets icon 0,
     * the text-only style.
     */
    private void initTabs() {
        String[] titles = tabViewModel.getTitles();
        boolean iconActive = getResources().getBoolean(R.bool.home_bottom_tab_active_icon);
        int[] icons = tabViewModel.getIcons();
        if (iconActive) {
            Objects.requireNonNull(icons, "home_bottom_tab_active_icon = true ,R.array.array_bottom_tab_icon不能为空");
            if (icons.length != titles.length) {
                throw new IllegalArgumentException("R.array.array_bottom_tab_icon length != R.array.array_bottom_tab_title length");
            }
        }
        for (int i = 0; i < titles.length; i++) {
            if (iconActive) {
                addSimpleTab(titles[i], icons[i], i);
            } else {
                addSimpleTab(titles[i], 0, i);
            }
        }
        // The listener is not attached yet, so the first tab's highlight hook is called by hand;
        // with no titles getTabAt returns null and nothing runs.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
        if (null != tab) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = customView.findViewById(R.id.tv_item_name);
                onTabTextSelected(binding.tabLayout, textView, tabViewModel.getTitles()[0]);
            }
        }
        // With icons shown, the underline indicator is hidden by giving it zero height.
        if (iconActive) {
            binding.tabLayout.setSelectedTabIndicatorHeight(0);
        }
        binding.tabLayout.invalidate();
    }

    private void observeViewModel() {
        // Selects by index; null and out-of-range values are ignored by selectTab.
        homeViewModel.countLiveData.observe(getViewLifecycleOwner(), integer -> selectTab(integer));
        homeViewModel.textLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Null or empty text is ignored, which also covers the null this observer posts
                // below.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                int count = getBinding(HomeTabFragment.this).tabLayout.getTabCount();
                for (int i = 0; i < count; i++) {
                    TabLayout.Tab tab = getBinding(HomeTabFragment.this).tabLayout.getTabAt(i);
                    if (tab != null) {
                        View customView = tab.getCustomView();
                        if (customView != null) {
                            TextView textView = customView.findViewById(R.id.tv_item_name);
                            if (textView != null) {
                                // Compares the trimmed tab label to the exact text; the first
                                // matching tab wins.
                                if (s.equals(textView.getText().toString().trim())) {
                                    tab.select();
                                    break;
                                }
                            }
                        }
                    }
                }
                // Clearing the value lets the same text be sent again and stops a re-attached
                // observer from re-selecting on a stale value; the null then returns early above.
                getHomeViewModel(HomeTabFragment.this).textLiveData.postValue(null);
            }
        });
    }

    private void selectTab(Integer integer) {
        if (integer != null) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(integer);
            if (tab != null) {
                tab.select();
            }
        }

    }

    private TabLayout.Tab createTab() {
        return binding.tabLayout.newTab();
    }


    /**
     * Inserts a tab at the position, gives it the shared menu item layout, styles the label by
     * whether an icon is given, records the fragment at the same position and returns the label
     * for further styling.
     */
    public TextView addTab(String text, int icon, int position, Fragment fragment) {
        binding.tabLayout.addTab(createTab(), position);
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        tab.setCustomView(R.layout.layout_home_menu_item);
        View customView = tab.getCustomView();
        TextView textView = customView.findViewById(R.id.tv_item_name);
        textView.setText(text);
        if (icon != 0) {
            int textSize = getResources().getDimensionPixelSize(R.dimen.home_bottom_tab_active_icon_text_size);
            // Unit 0 is pixels, matching the pixel size read from getDimensionPixelSize.
            textView.setTextSize(0, textSize);
            Drawable dr = ResourcesCompat.getDrawable(getResources(), icon, null);
            // The icon is drawn above the label text.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, dr, null, null);
        } else {
            int textSize = getResources().getDimensionPixelSize(R.dimen.home_bottom_tab_inactive_icon_text_size);
            textView.setTextSize(0, textSize);
        }
        addFragment(position, fragment);
        // Re-selecting the first tab after each insert keeps tab 0 selected however tabs are
        // added; a tab was just added, so index 0 exists.
        binding.tabLayout.getTabAt(0).select();
        return textView;
    }

    public TextView addSimpleTab(String text, int icon, int position) {
        return addTab(text, icon, position, null);
    }

    /**
     * A null fragment is skipped, so tab-only inserts leave the page list untouched; otherwise the
     * position must lie between 0 and the list size.
     */
    public void addFragment(int position, Fragment f) {
        if (null != f) {
            fragments.add(position, f);
        }
        if (pagerAdapter != null) {
            // The adapter holds its own copy, so the change reaches the pager only through this
            // call.
            pagerAdapter.setFragments(fragments);
        }
    }

    public void hideBottomBar() {
        // Posts false to the model's visibility flag; nothing in this file reads that flag.
        tabViewModel.hideTabBar();
    }

    public void selectTabAt(int position) {
        // Out-of-range positions give a null tab and are ignored.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (null != tab) {
            tab.select();
        }
    }

    /**
     * 初始化第一个tab和tab被选中时都会调用这个方法
     */
    public void onTabTextSelected(TabLayout tabLayout, TextView textView, String text) {

    }

    public void onAddClicked() {

    }


    public void setContentBackground(int backgroundColor) {
        // Takes a color value, not a resource id.
        binding.getRoot().setBackgroundColor(backgroundColor);
    }

    @Override
    public String getPageName() {
        return "应用主页面";
    }

    /**
     * Keeps its own copy of the page list, so changes to the fragment's list reach it only through
     * setFragments.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> items = new ArrayList<>();
        private final FragmentManager fragmentManager;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            // Only the shown page is resumed; the other live pages stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentManager = fm;
            if (null == fragments) {
                return;
            }
            items.addAll(fragments);
        }

        /**
         * A null list is ignored; otherwise the copy is replaced and the pager re-asks
         * getItemPosition for each live page.
         */
        public void setFragments(List<Fragment> fragments) {
            if (null == fragments) {
                return;
            }
            items.clear();
            items.addAll(fragments);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * Pages still listed are detached by the superclass as usual; pages dropped from the list
         * are removed from the manager at once.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            Fragment fragment = (Fragment) object;
            if (items.contains(fragment)) {
                super.destroyItem(container, position, object);
            } else {
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
        }

        /**
         * Returns the current index of an attached, still-listed page so it is moved instead of
         * recreated; anything else gets POSITION_NONE and is destroyed. Example: after X is
         * inserted at 1 in A, B, C, page B reports 2.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            if(((Fragment) object).isAdded()){
                if(items.contains(object)){
                    return items.indexOf(object);
                }
            }
            return  POSITION_NONE;
        }

        /**
         * The superclass finds an existing fragment by a tag built from container id and position,
         * so after an insert it may return the fragment formerly at that position.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            //super对应的是 FragmentPagerAdapter
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            Fragment item = items.get(position);
            // When the found fragment is the listed one it is reused; otherwise the listed page is
            // added straight into the container.
            if (fragment == item) {
                return fragment;
            }
            //如果不相等就走来自定义的实例化逻辑
            fragmentManager.beginTransaction().add(container.getId(), item).commitNowAllowingStateLoss();
            return item;
        }


    }

    /**
     * For each created BaseFragment2 that has a parent: HomeTabFragment itself is skipped, and a
     * secondary_page ad is requested when the parent is a NavHostFragment unless the fragment is
     * an AdExemptFragment; other parents are only logged.
     */
    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            super.onFragmentCreated(fm, f, savedInstanceState);
            LogHelper.logDebug(logTag, "onFragmentCreated: " + f.getClass().getSimpleName());
            if (f instanceof BaseFragment2) {
                Fragment parent = f.getParentFragment();
                if (parent != null) {
                    LogHelper.logDebug(logTag, "onFragmentCreated manager parentFragment: " + parent.getClass().getSimpleName());
                    if (f instanceof HomeTabFragment) {
                        return;
                    } else if (parent instanceof NavHostFragment) {
                        if (f instanceof AdExemptFragment) {
                            return;
                        }
                        LogHelper.logDebug(logTag, "onFragmentCreated: "+"ShowAd");
                        AdManager.getInstance().showAd(getAdActivity(HomeTabFragment.this),
                                "secondary_page", SplashActivity.class, AdSettingsManager.getInstance().getAdConfig(),
                                AppSettings.getInstance().getAdLimitIntervals());
                    }

                }
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered recursively, so fragments nested at any depth in the host activity are seen;
        // it is unregistered in onDestroy.
        hostActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hostActivity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 800 ms delay runs on the current thread's looper; the check repeats on every resume,
        // so returning from the login screen still logged out opens it again.
        if (ShowFlags.isLoginEnabled() && ShowFlags.isForceLogin()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkLogin(HomeTabFragment.this, getHostActivity(HomeTabFragment.this));
                }
            }, 800);
        }
    }

    public static void checkLogin(HomeTabFragment f, Activity hostActivity) {
        f.requireLogin(hostActivity);
    }

    private void requireLogin(Activity activity) {
        // Opens the login screen only when no user is logged in.
        if (!UserInfoManager.getInstance().isLogin()) {
            LoginActivity.start(activity, "login");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers use the view lifecycle owner, so they are dropped with the view and
        // re-attached when it is recreated.
        observeViewModel();
    }


    /**
     * Static accessors let the anonymous listeners and callbacks reach this fragment's private
     * fields and the host activity.
     */
    public static AppCompatActivity getHostActivity(HomeTabFragment tabFragment) {
        return tabFragment.hostActivity;
    }

    public static AppViewModel getHomeViewModel(HomeTabFragment tabFragment) {
        return tabFragment.homeViewModel;
    }

    public static TabFragmentBinding2 getBinding(HomeTabFragment tabFragment) {
        return tabFragment.binding;
    }

    public static AppCompatActivity getAdActivity(HomeTabFragment homeTabFragment) {
        return homeTabFragment.hostActivity;
    }

    public static String getLogTag() {
        return logTag;
    }
}
