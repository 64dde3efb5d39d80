package com.galvonor.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.widget.ImageView;

import com.galvonor.screenrecorder.ui.image.ImageFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;
import com.syrafen.screencorder.finger.ui.video.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import unnamed.AdSettingsManager;
import unnamed.MainPagerFragment;
import unnamed.MineTabFragment;
import unnamed.ToolboxFragment;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachBottomTabShowsItsPage() {
        AdSettingsManager.getInstance().setShowPrivacy(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartChain.waitFor("the video page", () -> StartChain.currentPage(home) instanceof VideoFragment);

        BottomNavigationView nav = StartChain.bottomNav(home);
        Class<?>[] pages = {VideoFragment.class, ImageFragment.class, ToolboxFragment.class, MineTabFragment.class};
        for (int i = pages.length - 1; i >= 0; i--) {
            MenuItem item = nav.getMenu().getItem(i);
            StartChain.tap(home.findViewById(item.getItemId()));
            Class<?> page = pages[i];
            StartChain.waitFor(page.getSimpleName(), () -> page.isInstance(StartChain.currentPage(home)));
            assertTrue(item.isChecked());
            if (item.getItemId() != R.id.navigation_set) {
                MainPagerFragment pager = (MainPagerFragment) StartChain.currentPage(home).getParentFragment();
                assertEquals(pager.pageTitles.get(i), home.getToolbar().getTitle().toString());
            }
        }
        // The selection bar's buttons show a placeholder and say what they do.
        ImageView export = home.findViewById(R.id.ib_delete), share = home.findViewById(R.id.ib_share);
        assertNotNull(export.getDrawable());
        assertNotNull(share.getDrawable());
        assertEquals(home.getString(R.string.label_export_gallery), export.getContentDescription());
        assertEquals(home.getString(R.string.video_share), share.getContentDescription());
    }
}
