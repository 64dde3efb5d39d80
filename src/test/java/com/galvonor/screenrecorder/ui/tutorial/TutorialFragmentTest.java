package com.galvonor.screenrecorder.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import localserver.LocalServer;
import unnamed.AdSettingsManager;
import unnamed.ImageFragmentDirections;

/**
 * The tutorial page (the app's actionShowTutorial) lists the courses the server's
 * /screencorder/course answers; a row navigates to the player with that course's video.
 */
@RunWith(AppTestRunner.class)
public class TutorialFragmentTest {

    @Test
    public void tutorialListLoadsAndARowOpensThePlayer() {
        AdSettingsManager.getInstance().setShowPrivacy(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartChain.waitFor("the home page", () -> StartChain.currentPage(home) != null);

        NavHostFragment.findNavController(StartChain.currentPage(home)).navigate(ImageFragmentDirections.actionShowTutorial());
        StartChain.waitFor("the tutorial page", () -> StartChain.currentPage(home) instanceof TutorialFragment);
        TutorialFragment page = (TutorialFragment) StartChain.currentPage(home);
        RecyclerView list = page.requireView().findViewById(R.id.rv_tutorial_list);
        StartChain.waitFor("the courses", () -> list.getAdapter().getItemCount() > 3);
        StartChain.waitFor("the rows on screen", () -> list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("Record your screen", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        // The row navigates to the player with the course's video (the player page itself is the
        // video library's).
        NavController navigation = NavHostFragment.findNavController(page);
        StartChain.tap(first);
        assertEquals(R.id.videoPlayerFragment, navigation.getCurrentDestination().getId());
        String path = navigation.getCurrentBackStackEntry().getArguments().getString("videoPath");
        assertTrue(path, path.startsWith(LocalServer.baseUrl()) && path.endsWith("video1.mp4"));
    }
}
