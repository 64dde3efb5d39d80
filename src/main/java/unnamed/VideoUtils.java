package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.pridelor.libbase.media.utils.MediaUtils;

/**
 * The library's video metadata helpers, plus the hand-over of a finished split-recording part.
 */
public class VideoUtils extends MediaUtils {

    /**
     * While split recording is on (splitCount > 0), each finished part is scanned into the media
     * store as soon as the recorder reports its path.
     */
    public static void sendPath(Context context, String path, int splitCount) {
        if (splitCount > 0 && !TextUtils.isEmpty(path)) {
            MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"video/mp4"}, null);
        }
    }
}
