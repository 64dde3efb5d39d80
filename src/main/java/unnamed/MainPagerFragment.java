/*
 * Shows a ViewPager of four pages, chosen partly by package name, and ties it to the shared view
 * model. onCreate fills the parallel pageFragments and pageTitles lists. onViewCreated then
 * removes restored child fragments, attaches an adapter over those lists, and observes pageChanged
 * to switch tabs and showLoading to refresh the adapter once. Each page selection is passed on as
 * a TabSelectEvent built from the position and that page's title.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.pridelor.libbase.qlog.LogHelper;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.image.ImageFragment;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerFragment extends BaseActivity {
    private static final String TAG28 = "MainChildFragment";
    /**
     * Parallel to pageFragments: index i holds the title of page i. onPageSelected reads it by
     * page position, so both lists must keep the same length.
     */
    public List<String> pageTitles = new ArrayList<>();
    public ArrayList<Fragment> pageFragments = new ArrayList<>();
    private PlaceholderViewModel viewModel;
    private MainFragmentBinding2 binding;
    private Observer<Integer> tabObserver;
    private Observer<Boolean> dataObserver;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Holds the last pixel offset seen by onPageScrolled, not a page index; the next callback
     * compares against it to find the scroll direction.
     */
    private int currentPosition;
    private boolean scrollingRight;
    private boolean scrollingLeft;
    /**
     * Never reset in this class, so the adapter is refreshed at most once per fragment instance,
     * even when the view is recreated.
     */
    private boolean adapterNotified = false;

    /**
     * Static accessors used by the anonymous page listener; each setter returns the value it
     * stored.
     */
    public static int setCurrentPosition(MainPagerFragment fragment, int position) {
        fragment.currentPosition = position;
        return position;
    }

    public static int getCurrentPosition(MainPagerFragment fragment) {
        return fragment.currentPosition;
    }

    public static boolean setScrollingRight(MainPagerFragment fragment, boolean right) {
        fragment.scrollingRight = right;
        return right;
    }

    public static boolean setScrollingLeft(MainPagerFragment fragment, boolean left) {
        fragment.scrollingLeft = left;
        return left;
    }

    private boolean isScrollingRight() {
        return scrollingRight;
    }

    private boolean isScrollingLeft() {
        return scrollingLeft;
    }

    private void onTabSelected(Integer position) {
        if (position != null) {
            binding.viewPager.setCurrentItem(position);
            // Posting null back to the observed LiveData clears the request. The resulting
            // onTabSelected(null) is ignored, and a recreated view is not switched again by an old
            // value.
            getSharedViewModel().pageChanged.postValue(null);
        }
    }

    private void onDataChanged(Boolean loaded) {
        // Unboxing the Boolean means a null showLoading value would throw here.
        if (loaded) {
            if (adapterNotified) {
                return;
            }
            adapterNotified = true;
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    private void removeRestoredChildFragments() {
        try {
            // After a state restore the child manager still holds the old page fragments. Removing
            // them before the adapter is set lets the pager use the instances in pageFragments.
            // The list is copied because the loop changes the manager, commitNow finishes before
            // returning, and any failure is only logged.
            FragmentManager fm = getChildFragmentManager();
            List<Fragment> fragments = fm.getFragments();
            if (fragments.isEmpty()) return;

            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : new ArrayList<>(fragments)) {
                ft.remove(f);
            }
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
            LogHelper.logError(MainPagerFragment.TAG28, "removeRestoredChildFragments failed: " + e.getMessage());
        }
    }

    public static MainPagerFragment newInstance() {
        return new MainPagerFragment();
    }

    private void setupViewPager() {
        removeRestoredChildFragments();
        ViewPager viewPager = binding.viewPager;
        // With four pages, a limit of 5 keeps every page alive once it has been created.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll direction is derived from the change of the pixel offset
                if (MainPagerFragment.getCurrentPosition(MainPagerFragment.this) > positionOffsetPixels) {
                    MainPagerFragment.setScrollingLeft(MainPagerFragment.this, true);
                    MainPagerFragment.setScrollingRight(MainPagerFragment.this, false);
                } else if (MainPagerFragment.getCurrentPosition(MainPagerFragment.this) < positionOffsetPixels) {
                    MainPagerFragment.setScrollingLeft(MainPagerFragment.this, false);
                    MainPagerFragment.setScrollingRight(MainPagerFragment.this, true);
                }
                MainPagerFragment.setCurrentPosition(MainPagerFragment.this, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                hag.ccg().ccp(new TabSelectEvent(position, pageTitles.get(position)));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        this.pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), 1) {
            @Override
            public long getItemId(int position) {
                // Ids come from the fragment instance's hash. A rebuilt list with new instances
                // therefore gets new ids and fragment tags instead of reusing old fragments.
                return MainPagerFragment.this.pageFragments.get(position).hashCode();
            }

            @Override
            public int getItemPosition(Object object) {
                if (object instanceof Fragment) {
                    int index = MainPagerFragment.this.pageFragments.indexOf(object);
                    // -2 is POSITION_NONE. On notifyDataSetChanged, a fragment no longer in the
                    // list is dropped and one still present moves to its current index.
                    return index != -1 ? index : -2;
                } else {
                    return super.getItemPosition(object);
                }
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                try {
                    return MainPagerFragment.this.pageFragments.get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public int getCount() {
                return MainPagerFragment.this.pageFragments.size();
            }
        };
        viewPager.setAdapter(this.pagerAdapter);
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        return new FragmentConfig(R.layout.main_fragment, BR3.CODE_15, viewModel);
    }

    @Override
    public void initViewModels() {
        viewModel = obtainViewModel(PlaceholderViewModel.class);
    }

    /**
     * Always yields four pages: two chosen by package name, then tool and mine. For example, any
     * other package gives video, image, tool and mine. Clearing first keeps repeat calls from
     * doubling the lists. The inherited context field must be set by the time onCreate runs.
     */
    public void buildPages() {
        this.pageFragments.clear();
        this.pageTitles.clear();
        if (context.getPackageName().equals("com.ym.screenrecorder")) {
            this.pageFragments.add(new RecordFragment());
            this.pageFragments.add(VideoFragment2.newInstance());
            this.pageTitles.add(getString(R.string.app_name));
            this.pageTitles.add(getString(R.string.text_my_video));
        } else if (context.getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder") || context.getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder.en")) {
            this.pageFragments.add(new RecordFragment());
            this.pageFragments.add(VideoTabFragment.newInstance());
            this.pageTitles.add(getString(R.string.app_name));
            this.pageTitles.add(getString(R.string.text_my_video));
        } else {
            this.pageFragments.add(VideoFragment2.newInstance());
            this.pageFragments.add(ImageFragment.newInstance());
            this.pageTitles.add(getString(R.string.text_my_video));
            this.pageTitles.add(getString(R.string.text_my_image));
        }
        this.pageFragments.add(ToolFragment.newInstance());
        this.pageFragments.add(MineFragment.newInstance());
        this.pageTitles.add(getString(R.string.title_video_tool));
        this.pageTitles.add(getString(R.string.app_name));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pages are built in onCreate so the lists exist before onViewCreated hands them to
        // the adapter.
        buildPages();
    }

    @Override
    public void onDestroyView() {
        // Detaches both observers from the shared view model; the fields stay set until the next
        // onViewCreated replaces them.
        super.onDestroyView();
        if (tabObserver != null) {
            getSharedViewModel().pageChanged.removeObserver(tabObserver);
        }
        if (dataObserver != null) {
            getSharedViewModel().showLoading.removeObserver(dataObserver);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (MainFragmentBinding2) getDataBinding();
        // The pager is set up before observing because LiveData delivers its current value once
        // the view lifecycle starts, and onTabSelected then needs the pager.
        setupViewPager();

        tabObserver = this::onTabSelected;
        getSharedViewModel().pageChanged.observe(getViewLifecycleOwner(), tabObserver);

        dataObserver = this::onDataChanged;
        getSharedViewModel().showLoading.observe(getViewLifecycleOwner(), dataObserver);
    }
}
