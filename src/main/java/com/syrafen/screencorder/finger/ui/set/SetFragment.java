/*
 * Supplies dashi_set_fragment as the layout for the inherited RecordSettingsFragment behaviour.
 */
package com.syrafen.screencorder.finger.ui.set;

import com.syrafen.screencorder.finger.R;

import unnamed.RecordSettingsFragment;

public class SetFragment extends RecordSettingsFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dashi_set_fragment;
    }
}
