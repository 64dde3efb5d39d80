package unnamed;

import com.galvonor.screenrecorder.ui.tool.ToolFragment;
import com.syrafen.screencorder.finger.R;

/**
 * The tools page of this app's home screen: the recorder's tool page in this module's layout.
 */
public class ToolboxFragment extends ToolFragment {

    public static ToolboxFragment newInstance() {
        return new ToolboxFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dashi_tool_fragment;
    }
}
