/*
 * Home tab fragment that adds a single MainTabsFragment page through addFragments and hides the
 * bottom bar once its view exists. When it is recreated from saved state, it first removes every
 * child fragment the child FragmentManager restored. It does this before the base class sets up
 * its tabs.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pridelor.libbase.appbase.ui.tab.HomeTabFragment;
import com.pridelor.libbase.qlog.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends HomeTabFragment {

    private static final String TAG = "MainFragment";

    /**
     * 移除状态恢复后残留的子 Fragment。
     */
    private void removeRestoredChildFragments() {
        try {
            FragmentManager fm = getChildFragmentManager();
            List<Fragment> existing = fm.getFragments();
            if (existing.isEmpty()) return;
            FragmentTransaction tx = fm.beginTransaction();
            for (Fragment f : new ArrayList<>(existing)) {
                tx.remove(f);
            }
            // The commit is synchronous, so the removals are finished before super.onViewCreated
            // runs. State loss is allowed, and any failure is only logged, so view creation
            // continues.
            tx.commitNowAllowingStateLoss();
        } catch (Exception e) {
            LogHelper.logError(TAG, "removeRestoredChildFragments failed: " + e.getMessage());
        }
    }

    @Override
    public void addFragments(List<Fragment> fragments, String[] titles) {
        fragments.add(MainTabsFragment.newInstance18());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Cleanup runs only when restoring from saved state, and it must come before the super
        // call.
        if (savedInstanceState != null) {
            removeRestoredChildFragments();
        }
        super.onViewCreated(view, savedInstanceState);
        hideBottomBar();
    }
}
