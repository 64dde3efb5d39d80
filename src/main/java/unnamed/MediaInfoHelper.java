package unnamed;

import com.arthenica.mobileffmpeg.Config;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a media file's duration and streams with ffprobe.
 */
public class MediaInfoHelper {

    /**
     * Null when the file cannot be read as media.
     */
    public static MediaInfo getMediaInfo(String path) {
        int rc = Config.ffprobeExecute(new String[]{"-v", "error", "-print_format", "json",
                "-show_format", "-show_streams", path});
        if (rc != 0) {
            return null;
        }
        try {
            JsonObject root = JsonParser.parseString(Config.getLastCommandOutput()).getAsJsonObject();
            JsonObject format = root.getAsJsonObject("format");
            if (format == null) {
                return null;
            }
            List<StreamInfo> streams = new ArrayList<>();
            JsonArray array = root.getAsJsonArray("streams");
            if (array != null) {
                for (JsonElement element : array) {
                    JsonObject stream = element.getAsJsonObject();
                    streams.add(new StreamInfo(text(stream, "codec_type"), number(stream, "width"),
                            number(stream, "height"), text(stream, "bit_rate"), text(stream, "avg_frame_rate")));
                }
            }
            return new MediaInfo(text(format, "duration"), streams);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static long number(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? 0 : element.getAsLong();
    }
}
