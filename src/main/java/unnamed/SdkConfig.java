package unnamed;

/**
 * SDK settings the host hands over, here the listener told when the trial mode changes the
 * channel.
 */
public class SdkConfig {
    private final ChannelListener channelListener;

    public SdkConfig(ChannelListener channelListener) {
        this.channelListener = channelListener;
    }

    public ChannelListener getChannelListener() {
        return channelListener;
    }

    public interface ChannelListener {
        void onChannelChanged(String channel);
    }
}
