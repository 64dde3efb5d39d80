package unnamed;

/**
 * Receives each log line that ffmpeg prints while a command runs.
 */
public interface ExecutionCallback {
    void onLog(FfmpegLogMessage message);
}
