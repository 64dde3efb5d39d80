package unnamed;

import java.io.File;
import java.util.Locale;

/**
 * Builds the filter arguments of the editor's audio-mix, speed and rotate steps.
 */
public class VideoFilterHelper {

    /**
     * Which streams a speed change applies to: ALL when the input has audio, VIDEO when it has none.
     */
    public enum Target {
        ALL,
        VIDEO
    }

    /**
     * Adds the music file as a second input and mixes it with the video's own sound (each at its
     * volume); the output keeps the video's length. Null when the music file does not exist.
     */
    public CommandArgs buildAudioMixArgs(String videoPath, String audioPath, float videoVolume, float bgmVolume) {
        if (audioPath == null || !new File(audioPath).exists()) {
            return null;
        }
        CommandArgs args = new CommandArgs();
        args.append("-i").append("\"" + audioPath + "\"");
        args.append("-filter_complex");
        if (FfmpegCommand.hasAudioStream(videoPath)) {
            args.append(String.format(Locale.US,
                    "[0:a]volume=%.2f[a0];[1:a]volume=%.2f[a1];[a0][a1]amix=inputs=2:duration=first[aout]",
                    videoVolume, bgmVolume));
        } else {
            args.append(String.format(Locale.US, "[1:a]volume=%.2f[aout]", bgmVolume));
            args.append("-shortest");
        }
        args.append("-map").append("0:v").append("-map").append("[aout]");
        args.append("-c:v").append("copy");
        args.append("-c:a").append("aac");
        return args;
    }

    /**
     * Plays the video at the given speed (2.0 = twice as fast): the frame times are divided by it
     * and, for ALL, the sound is re-timed with atempo.
     */
    public CommandArgs buildVolumeArgs(float speed, Target target) {
        CommandArgs args = new CommandArgs();
        String videoFilter = String.format(Locale.US, "setpts=PTS/%.2f", speed);
        if (target == Target.ALL) {
            args.append("-filter_complex");
            args.append(String.format(Locale.US, "[0:v]%s[v];[0:a]atempo=%.2f[a]", videoFilter, speed));
            args.append("-map").append("[v]").append("-map").append("[a]");
        } else {
            args.append("-filter:v").append(videoFilter);
            args.append("-an");
        }
        return args;
    }

    /**
     * The -vf value that turns the picture clockwise by 90, 180 or 270 degrees; mirror adds a
     * horizontal flip.
     */
    public String buildRotateFilter(int rotation, boolean mirror) {
        String filter;
        switch (((rotation % 360) + 360) % 360) {
            case 90:
                filter = "transpose=1";
                break;
            case 180:
                filter = "transpose=1,transpose=1";
                break;
            case 270:
                filter = "transpose=2";
                break;
            default:
                filter = "null";
                break;
        }
        if (mirror) {
            filter += ",hflip";
        }
        return filter;
    }
}
