/*
 * Extends ImageFragment and overrides onViewCreated only to call the superclass, so it behaves as
 * ImageFragment does.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.ui.image.ImageFragment;

public class ImagePageFragment extends ImageFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
