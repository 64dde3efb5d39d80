package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model of the video tab page (VideoTabFragment), bound to video_tab_fragment as its tabItem
 * variable. The page keeps no state of its own here.
 */
public class TabItem extends ViewModel {
}
