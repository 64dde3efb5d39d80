package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * The device's media scanner for the library tests: Robolectric's scanner only notes the paths, a
 * device's adds each file to MediaStore and then calls back with its content URI. This one does
 * both (the MediaStore row goes through the content resolver, which Robolectric records).
 */
@Implements(MediaScannerConnection.class)
public class ScanningMediaScanner extends ShadowMediaScannerConnection {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, null);
        for (String path : paths) {
            boolean image = ExportHelper.isImageFile(path);
            ContentValues row = new ContentValues();
            row.put(MediaStore.MediaColumns.DATA, path);
            row.put(MediaStore.MediaColumns.MIME_TYPE, image ? "image/png" : "video/mp4");
            Uri uri = context.getContentResolver().insert(image
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }
}
