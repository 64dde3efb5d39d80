/*
 * Subclass of the mine fragment that swaps in the dashi_mine_fragment layout; its onResume adds
 * nothing beyond the parent's behaviour.
 */
package unnamed;

import com.syrafen.screencorder.finger.R;
import com.galvonor.screenrecorder.ui.mine.MineFragment;

public class MineTabFragment extends MineFragment {


    public static MineTabFragment newInstance() {
        return new MineTabFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public int getLayoutId() {
        return R.layout.dashi_mine_fragment;

    }
}
