/*
 * A fragment (its base type is BaseActivity) that shows two child pages, one for videos and one
 * for images, in a ViewPager with matching tabs. When the view is created it finds the tab layout
 * and pager, fills the page list and the title array, and then attaches an adapter that reads from
 * both. The TabLayout is then linked to the pager so each page gets a tab labelled from the title
 * array.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvonor.screenrecorder.R;

import java.util.ArrayList;
import java.util.List;

public class VideoTabFragment extends BaseActivity {

    private List<BaseActivity> fragments = new ArrayList<>();
    private TabLayout tabLayout;
    private TabItem viewModel;
    public String[] tabTitles;

    public static VideoTabFragment newInstance() {
        return new VideoTabFragment();
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        // viewModel stays null until initViewModels has run, so the config only carries the view
        // model if that call came first.
        return new FragmentConfig(getLayoutId(), BR3.CODE_15, viewModel);
    }

    @Override
    public void initViewModels() {
        viewModel = getViewModel(TabItem.class);
    }

    public List<BaseActivity> getFragments() {
        return fragments;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public int getLayoutId() {
        return R.layout.video_tab_fragment;
    }

    public void loadFragments() {
        // Clears first so that creating the view again does not add a second set of pages.
        fragments.clear();
        fragments.add(new ToggleFragment());
        fragments.add(new ImagePageFragment());
    }

    public void setupTabs() {
        // Pages and titles are loaded together, and the adapter indexes tabTitles by the same
        // position as fragments, so both must keep the same length (two here).
        loadFragments();
        loadTabTitles();
    }

    public void loadTabTitles() {
        tabTitles = new String[]{
                getResources().getString(R.string.text_my_video),
                getResources().getString(R.string.text_my_image),
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        tabLayout = view.findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);

        setupTabs();

        // With this behavior only the visible page reaches the resumed state; the other page stops
        // at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public @NonNull
            Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        // Passing false turns off auto-refresh, so the tabs are not rebuilt if the adapter's data
        // changes later.
        tabLayout.setupWithViewPager(viewPager,false);
    }
}
