package unnamed;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.MediaStore;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Media files of the library tests: real MP4 files made by ffmpeg in the app's video store dir.
 * Robolectric's MediaMetadataRetriever reads no file, so what ffprobe finds in each file is handed
 * to it for the paths the app will ask about.
 */
public final class MediaSeed {

    private MediaSeed() {
    }

    /** The device's MediaStore (see MediaStoreProvider). */
    public static void mediaStore() {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
    }

    /**
     * The storage permissions a user grants on the permission prompt, and the device's MediaStore.
     */
    public static void grantStorage() {
        mediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** An MP4 of the given length and size in the app's video store dir; returns its path. */
    public static String video(String name, int seconds, String size) {
        File dir = MediaFileManager.getVideoStoreDir(RuntimeEnvironment.getApplication());
        File file = new File(dir, name);
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=" + size + ":rate=10",
                "-pix_fmt", "yuv420p", file.getAbsolutePath());
        describe(file.getAbsolutePath());
        index(file.getAbsolutePath(), "video/mp4");
        return file.getAbsolutePath();
    }

    /** A PNG of one colour in the app's screenshot dir, last changed the given days ago; returns its path. */
    public static String image(String name, int width, int height, String colour, int daysAgo) {
        File file = new File(MediaFileManager.getImageDir(RuntimeEnvironment.getApplication()), name);
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=" + colour + ":s=" + width + "x" + height,
                "-frames:v", "1", file.getAbsolutePath());
        file.setLastModified(System.currentTimeMillis() - daysAgo * 24L * 60 * 60 * 1000);
        index(file.getAbsolutePath(), "image/png");
        return file.getAbsolutePath();
    }

    /** The MediaStore row a device's media scanner keeps for the file. */
    public static void index(String path, String mimeType) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, path);
        row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        RuntimeEnvironment.getApplication().getContentResolver().insert(mimeType.startsWith("image")
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** Whether MediaStore holds a row for the file. */
    public static boolean indexed(String path) {
        Uri table = ExportHelper.isImageFile(path) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(table, null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            return cursor != null && cursor.getCount() > 0;
        }
    }

    /** Tells the retriever what ffprobe reads from the file at path. */
    public static void describe(String path) {
        describeAs(path, path);
    }

    /** Tells the retriever what ffprobe reads from the file at path, for the file once it is at target. */
    public static void describeAs(String path, String target) {
        String[] probe = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height:format=duration", "-of", "default=nw=1:nk=1", path).trim().split("\\s+");
        path = target;
        long durationMs = Math.round(Double.parseDouble(probe[2]) * 1000);
        Application app = RuntimeEnvironment.getApplication();
        DataSource source = DataSource.toDataSource(app, Uri.parse(path));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, probe[0]);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, probe[1]);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
    }

    /** Marks a video as new, the way the editor does when it saves one. */
    public static void markNew(String path) {
        ScreenRecorderApp app = (ScreenRecorderApp) RuntimeEnvironment.getApplication();
        try {
            Executors.newSingleThreadExecutor().submit(
                    () -> app.getDatabase().videoDao().insertNewVideo(new NewVideoListData(path))).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new AssertionError(String.join(" ", command) + ": " + out);
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
