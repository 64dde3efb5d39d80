/*
 * Reads video metadata, namely duration, rotation and displayed width and height, and picks an
 * encoder bitrate from a pixel count. getDurationUs uses MediaExtractor and returns 0 on any
 * failure. The other readers use MediaMetadataRetriever and pass the string value to
 * Integer.parseInt, so missing metadata throws instead of yielding a default. The display width
 * and height are swapped when the rotation is 90 or 270.
 */
package com.pridelor.libbase.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

public class MediaFileUtils {

  public static long getDurationUs(String filePath) {
    try {
      MediaExtractor extractor = new MediaExtractor();
      extractor.setDataSource(filePath);
      // With no video track the index is -1, getTrackFormat throws, and the catch returns 0.
      int videoTrack = findVideoTrack(extractor);
      MediaFormat format = extractor.getTrackFormat(videoTrack);
      // The value is in microseconds, and 0 when the format lacks a duration key.
      long duration = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(
          MediaFormat.KEY_DURATION) : 0;
      extractor.release();
      return duration;
    } catch (Exception e) {
      return 0;
    }
  }

  public static int getDurationSeconds(String filePath){
    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
    mmr.setDataSource(filePath);
    String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ;
    try {
      mmr.release();
    } catch (Exception e){
      e.printStackTrace();
    }
    // The metadata is in milliseconds and integer division truncates, so "2999" gives 2.
    return Integer.parseInt(duration) / 1000;
  }

  public static int getRotation(String filePath) {
    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
    mmr.setDataSource(filePath);
    String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) ;
    try {
      mmr.release();
    } catch (Exception e){
      e.printStackTrace();
    }
    return Integer.parseInt(rotation);
  }

  public static int getDisplayHeight(String filePath) {
    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
    mmr.setDataSource(filePath);
    String weight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ;
    String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ;
    String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) ;
    // A clip stored as 1920x1080 with rotation 90 displays 1080 wide and 1920 high, so the stored
    // width is returned here.
    boolean isRotate = "90".equals(rotation) || "270".equals(rotation);
    String showHeight = isRotate? weight : height;
    try {
      mmr.release();
    } catch (Exception e){
      e.printStackTrace();
    }
    return Integer.parseInt(showHeight);
  }

  public static boolean isLandscape(String filePath) {
    // Each side opens the file separately, and square videos count as landscape.
    return getDisplayWidth(filePath) >= getDisplayHeight(filePath);
  }

  public static int getDisplayWidth(String filePath) {
    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
    mmr.setDataSource(filePath);
    String weight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ;
    String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ;
    String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) ;
    boolean isRotate = "90".equals(rotation) || "270".equals(rotation);
    String showWeight = isRotate? height: weight;
    try {
      mmr.release();
    } catch (Exception e){
      e.printStackTrace();
    }
    return Integer.parseInt(showWeight);
  }


  /**
   * 根据像素数计算建议码率
   * @param width 视频像素数（宽×高）
   * @return 建议编码码率值
   */
  public static int getRecommendedBitrate(int width) {
    int bitrateKbps;
    // The argument is a pixel count and each bound is inclusive; 1280*720 = 921600 passes the
    // 960*544 bound and lands in the 2560 tier, returning 2621440.
    if (width <= 480 * 480) { // 480x480
      bitrateKbps = 1000;
    } else if (width <= 640 * 480) { // 640x480
      bitrateKbps = 1500;
    } else if (width <= 640 * 600) { // 640x600
      bitrateKbps = 1800;
    } else if (width <= 960 * 544) { // 960x544
      bitrateKbps = 2048;
    } else if (width <= 1280 * 720) { // 1280x720
      bitrateKbps = 2560;
    } else if (width <= 1920 * 1088) { // 1920x1088
      bitrateKbps = 3072;
    } else { // 超过1920x1088
      bitrateKbps = 3500;
    }
    // Kilobits are scaled by 1024, not 1000.
    return bitrateKbps * 1024;
  }

  public static int findVideoTrack(MediaExtractor extractor) {
    int numTracks = extractor.getTrackCount();
    // Returns the first track whose MIME starts with "video/", or -1 if none matches.
    for (int i = 0; i < numTracks; i++) {
      MediaFormat format = extractor.getTrackFormat(i);
      String mime = format.getString(MediaFormat.KEY_MIME);
      if (mime.startsWith("video/")) {
        return i;
      }
    }
    return -1;
  }

  public static int findAudioTrack(MediaExtractor extractor) {
    int numTracks = extractor.getTrackCount();
    // Same scan as findVideoTrack, matching "audio/".
    for (int i = 0; i < numTracks; i++) {
      MediaFormat format = extractor.getTrackFormat(i);
      String mime = format.getString(MediaFormat.KEY_MIME);
      if (mime.startsWith("audio/")) {
        return i;
      }
    }
    return -1;
  }

}
