/*
 * Receives show events for an ad slot on behalf of a VideoFragment2. A successful show is logged
 * and tracked. An intercepted error is tracked with ecpm plus one and the channel, then handed to
 * the fragment's ad view model as a URL, and true is returned. Close and error are only logged.
 */
package unnamed;

import com.pridelor.libbase.adlibrary.adslot.AdSlot2;

public class VideoAdSlotCallback implements AdSlot2.AdShowListener {
    public final VideoFragment2 fragment;

    public VideoAdSlotCallback(VideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        Logger.log("showSuccess");
        Analytics.getInstance().trackEvent(fragment.getHostActivity5(), Analytics.bannerValid);
    }

    @Override
    public boolean onErrorIntercepted(int ecpm, String channel) {
        Analytics.getInstance().trackBannerClick(fragment.getHostActivity7(),
                String.valueOf(ecpm + 1), channel);
        fragment.getAdViewModel().handleUrl(channel, fragment.getReceiverHelper());
        return true;
    }

    @Override
    public void onAdClosed() {
        Logger.log("adClose");
    }

    @Override
    public void onError(int errCode, String errMsg) {
        Logger.log("showError:" + errCode + errMsg);
    }

    @Override
    public void onAdClicked() {
    }
}
