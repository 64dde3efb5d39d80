package com.galvonor.screenrecorder.ui.video.editor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorFragment;
import com.syrafen.screencorder.finger.StartChain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AdSettingsManager;
import unnamed.ToolboxFragment;

/**
 * What the editing tests share: test clips made with the host's ffmpeg, the device's media store
 * (a small provider standing in for Android's, holding the clips a test puts there), opening the
 * home and the tools tab, tapping views by their text, and reading results with ffprobe.
 */
public final class EditChain {

    private EditChain() {
    }

    /** A clip of the ffmpeg test pattern with a tone: seconds long, width x height, 10 fps. */
    public static File clip(String name, int seconds, int width, int height, boolean audio, String... videoOptions) {
        return clip(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), name, seconds, width, height, audio, videoOptions);
    }

    /** The same, in this folder (e.g. the app's own video folder: a recording). */
    static File clip(File dir, String name, int seconds, int width, int height, boolean audio, String... videoOptions) {
        MediaStoreProvider.register();
        dir.mkdirs();
        File out = new File(dir, name);
        List<String> cmd = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-nostdin", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=10:duration=" + seconds));
        if (audio) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "aac"));
        }
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p"));
        cmd.addAll(Arrays.asList(videoOptions));
        cmd.add(out.getAbsolutePath());
        run(cmd);
        MediaStoreProvider.add(out, seconds * 1000L);
        describe(out);
        return out;
    }

    /** A music file (a tone) in the device's music folder and media store. */
    static File music(String name, int seconds) {
        MediaStoreProvider.register();
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        dir.mkdirs();
        File out = new File(dir, name);
        run(Arrays.asList("/usr/bin/ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "sine=frequency=660:duration=" + seconds, out.getAbsolutePath()));
        Map<String, Object> row = new HashMap<>();
        row.put(MediaStore.MediaColumns.DATA, out.getAbsolutePath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, out.getName());
        row.put(MediaStore.Audio.Media.DURATION, seconds * 1000L);
        MediaStoreProvider.table(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI).add(row);
        describe(out);
        return out;
    }

    /** A picture (a red square on transparency) in the device's pictures folder and media store. */
    static File picture(String name) {
        MediaStoreProvider.register();
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        File out = new File(dir, name);
        run(Arrays.asList("/usr/bin/ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "color=c=red:s=64x64", "-frames:v", "1", out.getAbsolutePath()));
        Map<String, Object> row = new HashMap<>();
        row.put(MediaStore.MediaColumns.DATA, out.getAbsolutePath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, out.getName());
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, out.lastModified() / 1000);
        MediaStoreProvider.table(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).add(row);
        return out;
    }

    /**
     * Robolectric's MediaMetadataRetriever reads no files: it answers what it was given for a
     * source. Give it what the device's would read from this file (ffprobe's values), under the
     * path and the Uri forms the app opens it with.
     */
    static void describe(File file) {
        String[] wh = codecTypes(file).contains("video") ? size(file).split("x") : new String[]{null, null};
        String duration = String.valueOf(Math.round(duration(file) * 1000));
        String path = file.getAbsolutePath();
        for (org.robolectric.shadows.util.DataSource source : new org.robolectric.shadows.util.DataSource[]{
                org.robolectric.shadows.util.DataSource.toDataSource(path),
                org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path)),
                org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file))}) {
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, duration);
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, wh[0]);
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, wh[1]);
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE, String.valueOf(bitrate(file)));
        }
    }

    /**
     * The device's part of the preview (home() has put a video decoder in its codec list):
     * time going on while the player loads, and the compositor handing the preview's texture view its surface. Returns once the
     * player knows the video's format.
     */
    static void preview(MainActivity home) {
        com.google.android.exoplayer2.ui.PlayerView playerView = StartChain.find(home.getWindow().getDecorView(), com.google.android.exoplayer2.ui.PlayerView.class);
        long end = System.currentTimeMillis() + 20000;
        while (!(playerView.getPlayer() instanceof com.google.android.exoplayer2.ExoPlayer)
                || ((com.google.android.exoplayer2.ExoPlayer) playerView.getPlayer()).getVideoFormat() == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the player never read the video format");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        android.view.TextureView texture = (android.view.TextureView) playerView.getVideoSurfaceView();
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(false),
                texture.getWidth(), texture.getHeight());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The first frame on the surface lays the preview out again.
        playerView.requestLayout();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The device's AVC decoder in the codec list the player asks (Robolectric's list is empty). */
    private static void listDecoder() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel51;
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder()
                .setName("c2.host.avc.decoder").setIsEncoder(false)
                .setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setIsEncoder(false)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{level})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
        // Input buffers large enough for the clip's frames (Robolectric's default codec has 512 bytes).
        org.robolectric.shadows.ShadowMediaCodec.CodecConfig config =
                new org.robolectric.shadows.ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20, (in, out) -> { });
        org.robolectric.shadows.ShadowMediaCodec.addDecoder("c2.host.avc.decoder", config);
        org.robolectric.shadows.ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, config);
    }

    /** Skips the consent (as a second start does), opens the home, then grants storage as the user does when asked. */
    static MainActivity home() {
        return home(false);
    }

    /** The same; ads as the ad server's switch says (the editing tests turn it off, the gate tests on). */
    static MainActivity home(boolean ads) {
        localserver.AdApi.setShowAds(ads);
        listDecoder();
        AdSettingsManager.getInstance().setShowPrivacy(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return home;
    }

    /** Home → tools tab → the tool card with this text → the video selector. */
    static MediaSelectorFragment openTool(MainActivity home, int cardText) {
        StartChain.tap(home.findViewById(R.id.navigation_tool));
        StartChain.waitFor("the tools tab", () -> StartChain.currentPage(home) instanceof ToolboxFragment);
        StartChain.frames(home);
        tap(home, home.getString(cardText));
        StartChain.waitFor("the video selector", () -> StartChain.currentPage(home) instanceof MediaSelectorFragment);
        return (MediaSelectorFragment) StartChain.currentPage(home);
    }

    /** Taps the row of the selector that shows this clip. */
    static void pick(MainActivity home, File clip) {
        StartChain.waitFor("the clip in the selector", () -> find(home, clip.getName()) != null);
        View row = find(home, clip.getName());
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        StartChain.tap(row);
    }

    /** Home → tools tab → "video edit" → the clip → the editor. */
    public static VideoEditFragment openEditor(MainActivity home, File clip) {
        openTool(home, com.syrafen.screencorder.finger.R.string.tool_video_edit);
        pick(home, clip);
        StartChain.waitFor("the editor", () -> StartChain.currentPage(home) instanceof VideoEditFragment);
        return (VideoEditFragment) StartChain.currentPage(home);
    }

    /** Taps the save button of the editor and waits for the finish screen to end its ffmpeg work. */
    static File saveAndWait(MainActivity home) {
        tap(home, home.getString(R.string.save));
        StartChain.waitFor("the finish screen", () -> StartChain.currentPage(home) instanceof VideoEditFinishFragment);
        return waitForOutput(home);
    }

    /** Waits for the finish screen to show "saved" and returns the file it wrote. */
    static File waitForOutput(MainActivity home) {
        unnamed.VideoEditViewModel edit = ((VideoEditFinishFragment) StartChain.currentPage(home))
                .getActivityViewModel(unnamed.VideoEditViewModel.class);
        waitLong("the edit to finish", () -> {
            if ("编辑失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())) {
                throw new AssertionError("the editor reported a failure");
            }
            return edit.savePath != null && !edit.savePath.isEmpty();
        });
        return new File(edit.savePath);
    }

    /** The dialog fragment on show, in any fragment manager (the nav host shows its dialog destinations in its own). */
    static androidx.fragment.app.DialogFragment dialog(androidx.fragment.app.FragmentActivity activity) {
        return dialog(activity.getSupportFragmentManager());
    }

    private static androidx.fragment.app.DialogFragment dialog(androidx.fragment.app.FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                return (androidx.fragment.app.DialogFragment) f;
            }
            androidx.fragment.app.DialogFragment inner = f.isAdded() ? dialog(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Like StartChain.waitFor, with time for ffmpeg. */
    static void waitLong(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Taps (as a user does: it must be on show) the visible view showing this text, or labelled
     * with it (an image button's content description), or its clickable parent.
     */
    static void tap(MainActivity home, String text) {
        StartChain.waitFor("\"" + text + "\" on show", () -> find(home, text) != null);
        View view = find(home, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        StartChain.tap(view);
    }

    static View find(MainActivity home, String text) {
        for (View root : roots(home)) {
            View found = find(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<View> roots(MainActivity home) {
        List<View> roots = new ArrayList<>();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        roots.add(home.getWindow().getDecorView());
        return roots;
    }

    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE || root.getWidth() == 0 || root.getHeight() == 0) {
            return null; // not on show (a page the pager left unlaid holds texts nobody sees)
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                || text.equals(String.valueOf(root.getContentDescription()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the app's database lists this file in new_video_list. */
    static boolean listed(File file) {
        unnamed.ScreenRecorderApp app = (unnamed.ScreenRecorderApp) RuntimeEnvironment.getApplication();
        try (Cursor cursor = app.getDatabase().getOpenHelper().getReadableDatabase()
                .query("select videoPath from new_video_list where videoPath = ?", new Object[]{file.getAbsolutePath()})) {
            return cursor.moveToFirst();
        }
    }

    /** Drags on a view from one point to another, each given as fractions of its width and height. */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = android.os.SystemClock.uptimeMillis();
        int w = view.getWidth();
        int h = view.getHeight();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, w * fromX, h * fromY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, w * toX, h * toY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, w * toX, h * toY, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Drags a thumb of a slider view from one fraction of its width to another. */
    static void drag(View view, float from, float to) {
        long now = android.os.SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        int width = view.getWidth();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, width * from, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, width * to, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, width * to, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** SSIM of a frame of one file against a frame of another (1.0: the same picture). */
    static double ssim(File a, double atA, File b, double atB) {
        String out = run(Arrays.asList("/usr/bin/ffmpeg", "-nostdin", "-ss", String.valueOf(atA), "-i", a.getAbsolutePath(),
                "-ss", String.valueOf(atB), "-i", b.getAbsolutePath(), "-frames:v", "1", "-lavfi", "ssim", "-f", "null", "-"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("All:([0-9.]+)").matcher(out);
        if (!m.find()) {
            throw new AssertionError("no ssim in " + out);
        }
        return Double.parseDouble(m.group(1));
    }

    // ---- ffprobe ----

    static double duration(File file) {
        return Double.parseDouble(probe(file, "format=duration").trim());
    }

    static String size(File file) {
        return probe(file, "stream=width,height", "-select_streams", "v:0").trim().replace(',', 'x');
    }

    static String codecTypes(File file) {
        return probe(file, "stream=codec_type").trim().replace('\n', ',');
    }

    static String formatName(File file) {
        return probe(file, "format=format_name").trim();
    }

    static long bitrate(File file) {
        return Long.parseLong(probe(file, "format=bit_rate").trim());
    }

    private static String probe(File file, String entries, String... extra) {
        List<String> cmd = new ArrayList<>(Arrays.asList("/usr/bin/ffprobe", "-v", "error"));
        cmd.addAll(Arrays.asList(extra));
        cmd.addAll(Arrays.asList("-show_entries", entries, "-of", "csv=p=0", file.getAbsolutePath()));
        return run(cmd);
    }

    private static String run(List<String> cmd) {
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                }
            }
            if (process.waitFor() != 0) {
                throw new AssertionError(cmd + " failed: " + out);
            }
            return out.toString();
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The device's media store: video and image rows (path, name, duration, date), queried,
     * inserted and deleted by path as the app does.
     */
    public static class MediaStoreProvider extends ContentProvider {
        private static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<>();

        static void register() {
            if (!TABLES.isEmpty()) {
                return;
            }
            TABLES.put("video", new ArrayList<>());
            ProviderInfo info = new ProviderInfo();
            info.authority = MediaStore.AUTHORITY;
            Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        }

        static void add(File file, long durationMs) {
            Map<String, Object> row = new HashMap<>();
            row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            row.put(MediaStore.Video.Media.DURATION, durationMs);
            row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
            table(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).add(row);
        }

        private static List<Map<String, Object>> table(Uri uri) {
            String key = uri.getPath().contains("video") ? "video" : uri.getPath().contains("audio") ? "audio" : "images";
            return TABLES.computeIfAbsent(key, k -> new ArrayList<>());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<Map<String, Object>> rows = table(uri);
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns.DATA};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = rows.size() - 1; i >= 0; i--) {
                Map<String, Object> row = rows.get(i);
                if (matches(row, selection, selectionArgs)) {
                    Object[] values = new Object[columns.length];
                    for (int c = 0; c < columns.length; c++) {
                        values[c] = row.get(columns[c]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        private static boolean matches(Map<String, Object> row, String selection, String[] args) {
            if (selection == null || args == null || args.length == 0) {
                return true;
            }
            String column = selection.substring(0, selection.indexOf('=')).trim();
            return String.valueOf(row.get(column)).equals(args[0]);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Map<String, Object> row = new HashMap<>();
            for (String key : values.keySet()) {
                row.put(key, values.get(key));
            }
            table(uri).add(row);
            return Uri.withAppendedPath(uri, String.valueOf(table(uri).size()));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            List<Map<String, Object>> rows = table(uri);
            int before = rows.size();
            rows.removeIf(row -> matches(row, selection, selectionArgs));
            return before - rows.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
