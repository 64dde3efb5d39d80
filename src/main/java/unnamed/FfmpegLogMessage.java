package unnamed;

/**
 * One line of ffmpeg output.
 */
public class FfmpegLogMessage {

    private final String text;

    public FfmpegLogMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getMessage() {
        return text;
    }
}
