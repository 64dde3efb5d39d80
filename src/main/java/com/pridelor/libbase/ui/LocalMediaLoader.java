package com.pridelor.libbase.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images or videos (as the config's media type says) from MediaStore.
 */
public class LocalMediaLoader {

    private final Context context;
    private final PictureSelectionConfig config;

    public LocalMediaLoader(Context context, PictureSelectionConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    /**
     * The first folder holds every file; then one folder per directory, in order of their newest
     * file. Files that no longer exist are skipped.
     */
    public List<LocalMediaFolder> loadAllFolders() {
        boolean video = config.mediaType == MediaType.VIDEO;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        LocalMediaFolder allFolder = new LocalMediaFolder(context.getString(video
                ? com.pridelor.libbase.R.string.all_videos : com.pridelor.libbase.R.string.all_images));
        Map<String, LocalMediaFolder> folders = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    String name = cursor.getString(1);
                    long duration = video ? cursor.getLong(2) : 0;
                    LocalMedia media = new LocalMedia(path, name != null ? name : new File(path).getName(), duration);
                    allFolder.getMediaList().add(media);
                    File parent = new File(path).getParentFile();
                    String key = parent != null ? parent.getAbsolutePath() : "";
                    LocalMediaFolder folder = folders.get(key);
                    if (folder == null) {
                        folder = new LocalMediaFolder(parent != null ? parent.getName() : "");
                        folders.put(key, folder);
                    }
                    folder.getMediaList().add(media);
                }
            }
        }
        List<LocalMediaFolder> result = new ArrayList<>();
        result.add(allFolder);
        result.addAll(folders.values());
        return result;
    }
}
