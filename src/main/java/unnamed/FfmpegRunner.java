package unnamed;

import com.arthenica.mobileffmpeg.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one ffmpeg command line synchronously on the calling thread and returns its return code
 * (0 success, 255 cancelled, anything else an error).
 */
public class FfmpegRunner {

    public static int runCommand(String command) {
        return Config.ffmpegExecute(splitArguments(command));
    }

    public static void cancelAll() {
        Config.ffmpegCancel();
    }

    /**
     * Splits at spaces outside quotes. A pair of double or single quotes groups its text into one
     * argument and is removed; a quote of the other kind inside stays as it is, so
     * "overlay=0:0:enable='between(t,0.0,3.0)'" reaches ffmpeg with its single quotes.
     */
    static String[] splitArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inArgument = false;
        char quote = 0;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
                inArgument = true;
            } else if (c == ' ') {
                if (inArgument) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    inArgument = false;
                }
            } else {
                current.append(c);
                inArgument = true;
            }
        }
        if (inArgument) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }
}
