/*
 * Load callback for an ad slot: a successful load posts true to the fragment view model's showAd
 * value, and a failed load is ignored.
 */
package unnamed;

import com.pridelor.libbase.adlibrary.adslot.AdSlot2;

public class VideoAdSlotListener implements AdSlot2.AdLoadCallback {
    public final VideoFragment2 fragment;

    public VideoAdSlotListener(VideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded() {
        fragment.viewModel.showAd.postValue(true);
    }

    @Override
    public void onLoadFailed(int code, String message) {
    }
}
