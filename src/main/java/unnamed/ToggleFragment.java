/*
 * After the base fragment builds its view, sets the shared view model's selectedFlag to true and
 * its defaultFlag to isDefaultEnabled(), which returns false here; onVipRequired does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public  class ToggleFragment extends VideoFragment2 {


    @Override
    public void onVipRequired() {

    }

    public boolean isDefaultEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.selectedFlag.setValue(true);
        viewModel.defaultFlag.setValue(isDefaultEnabled());
    }

}
