package unnamed;

/**
 * One stream of a media file as ffprobe reports it.
 */
public class StreamInfo {

    private final String type;
    private final long width;
    private final long height;
    private final String bitrate;
    private final String frameRate;

    public StreamInfo(String type, long width, long height, String bitrate, String frameRate) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
    }

    /**
     * "video", "audio", ...
     */
    public String getType() {
        return type;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    /**
     * Bits per second as text, null when unknown.
     */
    public String getBitrate() {
        return bitrate;
    }

    /**
     * Average frame rate as "num/den", for example "30/1".
     */
    public String getFrameRate() {
        return frameRate;
    }
}
