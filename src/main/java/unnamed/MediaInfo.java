package unnamed;

import java.util.List;

/**
 * Duration and streams of a media file.
 */
public class MediaInfo {

    private final String duration;
    private final List<StreamInfo> streams;

    public MediaInfo(String duration, List<StreamInfo> streams) {
        this.duration = duration;
        this.streams = streams;
    }

    /**
     * Seconds as text, for example "12.345000"; null when unknown.
     */
    public String getDuration() {
        return duration;
    }

    public List<StreamInfo> getStreams() {
        return streams;
    }
}
