package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The common SDK core: the channel and debug flag it was started with, the SdkConfig through
 * which the trial mode changes the channel, and the listeners told when a back press leaves a web page.
 */
public class BackPressManager {
    private static final BackPressManager INSTANCE = new BackPressManager();

    private final List<BackPressListener> backPressListeners = new CopyOnWriteArrayList<>();
    private boolean debug;
    private String channel;
    private SdkConfig sdkConfig;

    public static BackPressManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String productId, String channel) {
        this.channel = channel;
        // The trial mode may move the app to another channel; the SDK then works under that one.
        this.sdkConfig = new SdkConfig(newChannel -> this.channel = newChannel);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public void addBackPressListener(BackPressListener listener) {
        if (listener != null && !backPressListeners.contains(listener)) {
            backPressListeners.add(listener);
        }
    }

    /**
     * Called by the web page activity when the user backs out of it.
     */
    public void onBackPressed() {
        for (BackPressListener listener : backPressListeners) {
            listener.onBackPressed();
        }
    }

    public interface BackPressListener {
        void onBackPressed();
    }
}
