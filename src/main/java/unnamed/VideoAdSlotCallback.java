package unnamed;

import com.pridelor.libbase.adlibrary.adslot.AdSlot2;

/**
 * Logs ad events for analytics. A click also passes the ad channel to the shared ad view model.
 */
public class VideoAdSlotCallback implements AdSlot2.AdShowListener {
    public final VideoFragment2 fragment;

    public VideoAdSlotCallback(VideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowSuccess() {
        Logger.log("showSuccess");
        Analytics.getInstance().logAdShow(fragment.getHostActivity5(), Analytics.EVENT_AD_SHOW);
    }

    @Override
    public boolean onAdClick(int ecpm, String channel) {
        Analytics.getInstance().logAdClick(fragment.getHostActivity7(),
                String.valueOf(ecpm + 1), Analytics.EVENT_AD_CLICK);
        fragment.getAdViewModel().processChannel(channel, fragment.getReceiverHelper());
        // Returning true marks the click as handled here.
        return true;
    }

    @Override
    public void onAdClose() {
        Logger.log("adClose");
    }

    @Override
    public void onShowError(int errCode, String errMsg) {
        Logger.log("showError:" + errCode + errMsg);
    }

    @Override
    public void onFinish() {
    }
}
