/*
 * Copies a finished image or video file into the shared media collection so the gallery shows it.
 * Each public save first inserts a MediaStore row through insertMediaUri, which picks the Images
 * or Video collection and fills in folder, name and MIME type, plus the time taken on Android 10
 * and later. writeFileToUri then opens the new row's URI for writing and streams the file's bytes
 * into it. A failure at any step is logged or printed and reported as false.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaGallerySaver {

    // 流拷贝
    private static void copyStream(InputStream inputStream,
                                   OutputStream outputStream) throws IOException {
        // Reads in 4096-byte chunks; read may return fewer bytes and returns -1 at end, so only
        // the bytes read are written. Neither stream is closed here.
        final int BUFFER_SIZE = 4096;
        byte[] buffer = new byte[BUFFER_SIZE];
        int bytes = -1;
        while ((bytes = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytes);
        }
        outputStream.flush();
    }

    /**
     * Returns false on a null uri, a descriptor that cannot be opened, a source that cannot be
     * opened, or a copy error; it returns true only after the copy finishes.
     */
    private static boolean writeFileToUri(Context context, File file, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        if (uri == null) {
            DebugLog.error("url is null");
            return false;
        }

        DebugLog.info("SaveFile: " + file.getName());

        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "w");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (parcelFileDescriptor == null) {
            DebugLog.error("parcelFileDescriptor is null");
            return false;
        }

        FileOutputStream out = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            DebugLog.error(e.toString());
            // The source was never opened, so only out needs closing on this path.
            try {
                out.close();
            } catch (IOException ex) {
                DebugLog.error(ex.toString());
            }
            return false;
        }

        try {
            copyStream(in, out);
        } catch (IOException ex) {
            DebugLog.error(ex.toString());
            return false;
        } finally {
            // Runs on both success and copy failure, so both streams are closed before either
            // return takes effect.
            try {
                out.close();
            } catch (IOException ex) {
                DebugLog.error(ex.toString());
            }
            try {
                in.close();
            } catch (IOException ex) {
                DebugLog.error(ex.toString());
            }
        }
        return true;
    }

    private static Uri insertMediaUri(Context context, File file, boolean isImage){
        // Android 10 及以上使用相对路径，以下使用绝对路径
        ContentValues values = new ContentValues();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The Images.Media column names come from MediaStore.MediaColumns, so they apply to
            // video rows too.
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    isImage ? "Pictures/PMLZhiDaShi" : "Movies/PMLZhiDaShi");
        } else {
            // The folder name and the file name are appended as path segments, so each file gets
            // its own path inside the PMLZhiDaShi subfolder.
            String rootPath = isImage ?
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "PMLZhiDaShi" + File.separator + file.getName() :
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath() + File.separator + "PMLZhiDaShi" + File.separator + file.getName()
            ;
            values.put(MediaStore.Images.Media.DATA, rootPath);
        }

        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());

        // The MIME type follows the isImage flag rather than the file's contents, so images are
        // labelled PNG and videos MP4.
        values.put(
                MediaStore.Images.Media.MIME_TYPE,
                isImage ? "image/png" : "video/mp4"
        );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // DATE_TAKEN gets the file's lastModified value, in milliseconds since the epoch.
            values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
        }

        Uri uri = null;
        try {
            // insert returns the new row's content URI, or null; a thrown exception is printed and
            // also ends as null, which writeFileToUri then rejects.
            uri = context.getContentResolver().insert(
                    isImage ?
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI :
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    , values
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uri;
    }
    public static boolean saveVideoToGallery(Context context, File soureFile) {
        // A null source returns false before any MediaStore row is inserted.
        if (null == soureFile){
            return false;
        }

        Uri uri = insertMediaUri(context, soureFile, false);

        return writeFileToUri(context, soureFile, uri);
    }

    public static boolean saveImageToGallery(Context context, File soureFile) {
        if (null == soureFile){
            return false;
        }
        Uri uri = insertMediaUri(context, soureFile, true);

        return writeFileToUri(context, soureFile, uri);
    }
}
