/*
 * Reads facts about a media file at a path: durations, rotation, display size after rotation,
 * orientation, the first video or audio track index, and a suggested bitrate for a pixel count.
 * Most methods open a MediaMetadataRetriever, read string metadata, release it and parse the
 * string. getDurationMs instead reads the first video track through a MediaExtractor. isLandscape
 * calls both display-size methods, so the file is opened twice.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

public class MediaUtils {
    /**
     * 获取视频轨道时长，单位：微秒
     *
     * @param path
     * @return
     */
    public static long getDurationMs(String path) {
        // KEY_DURATION is given in microseconds. Any exception while opening or reading returns 0,
        // and a missing key also leaves 0.
        long duration = 0;
        try {
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(path);
            int videoTrack = findVideoTrack(extractor);
            MediaFormat format = extractor.getTrackFormat(videoTrack);
            if (format.containsKey(MediaFormat.KEY_DURATION)) {
                duration = format.getLong(MediaFormat.KEY_DURATION);
            }
            extractor.release();
        } catch (Exception e) {
            return 0;
        }
        return duration;
    }

    public static int getDurationSeconds(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The metadata holds milliseconds, and integer division truncates, so "2999" gives 2. A
        // missing value makes parseInt throw NumberFormatException.
        return Integer.parseInt(duration) / 1000;
    }

    /**
     * 获取路径角度
     *
     * @return
     */
    public static int getRotation(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        try {
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns degrees as stored, and a missing value makes parseInt throw.
        return Integer.parseInt(rotation);
    }

    /**
     * 获取视频的高度
     *
     * @param path
     * @return
     */
    public static int getDisplayHeight(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // Starts from the stored width, because at 90 or 270 degrees that side is shown
        // vertically. For example, 1920x1080 rotated 90 returns 1920.
        String heightValue = width;
        //旋转90或270度时宽高互换
        if (!"90".equals(rotation) && !"270".equals(rotation)) {
            heightValue = height;
        }
        try {
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.parseInt(heightValue);
    }

    /**
     * 是否是横屏
     *
     * @param path
     * @return
     */
    public static boolean isLandscape(String path) {
        int displayWidth = getDisplayWidth(path);
        int displayHeight = getDisplayHeight(path);
        // A square video counts as landscape.
        return displayWidth >= displayHeight;
    }

    /**
     * 获取视频的宽度
     *
     * @param path
     * @return
     */
    public static int getDisplayWidth(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // For example, 1920x1080 rotated 270 returns 1080, and with no rotation it returns 1920.
        String widthValue = width;
        //旋转90或270度时宽高互换
        if ("90".equals(rotation) || "270".equals(rotation)) {
            widthValue = height;
        }
        try {
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.parseInt(widthValue);

    }

    public static int findVideoTrack(MediaExtractor mediaExtractor) {
        int trackCount = mediaExtractor.getTrackCount();
        int videoTrack = -1;
        // Stops at the first matching track, and returns -1 if no track is video.
        for (int index = 0; index < trackCount; index++) {
            MediaFormat format = mediaExtractor.getTrackFormat(index);
            String mimeType = format.getString(MediaFormat.KEY_MIME);
            if (mimeType.startsWith("video/")) {
                videoTrack = index;
                break;
            }
        }
        return videoTrack;
    }

    public static int findAudioTrack(MediaExtractor mediaExtractor) {
        int trackCount = mediaExtractor.getTrackCount();
        int audioTrack = -1;
        // Same scan as findVideoTrack but for audio MIME types, returning -1 when none match.
        for (int index = 0; index < trackCount; index++) {
            MediaFormat format = mediaExtractor.getTrackFormat(index);
            String mimeType = format.getString(MediaFormat.KEY_MIME);
            if (mimeType.startsWith("audio/")) {
                audioTrack = index;
                break;
            }
        }
        return audioTrack;
    }

    /**
     * 根据分辨率获取建议码率
     *
     * @param sizeSum
     * @return
     */
    public static int getBitrateForResolution(int sizeSum) {
        // Used when sizeSum is above 1920*1088 = 2,088,960 pixels. For example, 2560x1440 gets
        // 3,584,000.
        int videoBitRate = 3500 * 1024;

        final int sizeSum1920x1088 = 1920 * 1088;
        final int sizeSum720p = 1280 * 720;
        final int sizeSum960x544 = 960 * 544;
        final int sizeSum800x480 = 800 * 480;
        final int sizeSum640x480 = 640 * 480;
        final int sizeSum640x360 = 640 * 360;

        final int videoBitRate640x360 = 1000 * 1024;
        final int videoBitRate640x480 = 1500 * 1024;
        final int videoBitRate800x480 = 1800 * 1024;
        final int videoBitRate960x544 = 2048 * 1024;
        final int videoBitRate720p = 2560 * 1024;
        final int videoBitRate1920x1088 = 3072 * 1024;


        // Tiers are checked in ascending order with <=, so a size equal to a bound takes that
        // tier. For example, 1280*720 = 921,600 gives 2,621,440, and 1920*1080 = 2,073,600 gives
        // 3,145,728.
        if (sizeSum <= sizeSum640x360) {
            // 640x360分辨率

            videoBitRate = videoBitRate640x360;


        } else if (sizeSum <= sizeSum640x480) {
            // 640x480分辨率
            videoBitRate = videoBitRate640x480;

        } else if (sizeSum <= sizeSum800x480) {
            // 800x480分辨率
            videoBitRate = videoBitRate800x480;

        } else if (sizeSum <= sizeSum960x544) {
            // 960x544分辨率
            videoBitRate = videoBitRate960x544;

        } else if (sizeSum <= sizeSum720p) {
            // 1280x720分辨率
            videoBitRate = videoBitRate720p;

        } else if (sizeSum <= sizeSum1920x1088) {
            // 1920x1088分辨率
            videoBitRate = videoBitRate1920x1088;

        }
        return videoBitRate;
    }
}
