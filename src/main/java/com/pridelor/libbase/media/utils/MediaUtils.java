/*
 * Reads video metadata through MediaMetadataRetriever. Each static reader builds a fresh retriever
 * from the path parsed as a Uri, extracts one or a few keys, and releases it in a finally block,
 * so the retriever is freed whether the read succeeds or throws. Failures are printed and turned
 * into a fallback value (0, -1, an empty string or a partly filled bean). The exception is
 * getThumbnail, which lets failures reach the caller.
 */
package com.pridelor.libbase.media.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.pridelor.libbase.media.bean.VideoBean2;

public class MediaUtils {
    private static final String TAG ="cca";
    public static float getFrameRate(Context context, String videoPath){
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(context, Uri.parse(videoPath));
            // This reads the capture frame-rate key, parsed as a float.
            return Float.parseFloat(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE));
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if (mmr != null) {
                    mmr.release();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return 0;

    }

    /**
     * 静态内部类的延迟加载模式(Lazy initialization)
     */
    public static class SingletonHolder {
        /**
         * Built once, when SingletonHolder is first loaded; the JVM's class initialisation makes
         * this happen one time without locking.
         */
        private static MediaUtils instance = new MediaUtils();

        private SingletonHolder() {}

        public static MediaUtils getInstance() {
            return instance;
        }
    }
    public static MediaUtils getInstance() {
        return SingletonHolder.getInstance();
    }

    public static long getDuration(Context context, String videoPath){
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(context, Uri.parse(videoPath));
            // Duration comes back as milliseconds text; an absent or non-numeric value throws, and
            // the method then returns 0.
            return Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if(mmr!=null){
                    mmr.release();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return 0;
    }

    public static VideoBean2 getVideoInfo(Context context, String videoPath){
        // Created before the retriever, so a bean is returned even when nothing can be read.
        VideoBean2 videoBean=new VideoBean2();
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(context, Uri.parse(videoPath));
            String vWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String vHeight =mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Duration is parsed before the resolution is set, so if parsing throws, the bean
            // keeps duration 0 and a null resolution.
            videoBean.setDuration(Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            // Joins the raw strings, e.g. 1920 and 1080 give "1920x1080".
            videoBean.setResolution(vWidth+"x"+vHeight);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if(mmr!=null)
                mmr.release();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return videoBean;
    }

    public static long getBitRate(Context context, String videoPath){
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(context, Uri.parse(videoPath));
            // Bit rate in bits per second; any failure returns 0, as in getDuration.
            return Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if (mmr != null)
                    mmr.release();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return 0;

    }


    /**
     * 视频旋转的角度
     */
    public static String getRotation(Context context, String videoPath){
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(context, Uri.parse(videoPath));
            // May return null when the file has no rotation entry; the empty string is returned
            // only when opening or reading throws.
            return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if(mmr!=null)
                mmr.release();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return "";

    }
    public static int getVideoHeight(Context context, String videoPath) {
        int height = -1;
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(context, Uri.parse(videoPath));
            String video_height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // The emptiness check handles a missing key without an exception, leaving -1 as the
            // marker for no height.
            if (!TextUtils.isEmpty(video_height)) {
                height = Integer.parseInt(video_height);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }finally {
            try {
                if(mmr!=null)
                mmr.release();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return height;
    }
    public static int getVideoWidth(Context context ,String videoPath) {
        int width = -1;
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(context, Uri.parse(videoPath));
            String video_width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // Same rule as for height: the result is -1 unless a non-empty width parses as an
            // integer.
            if (!TextUtils.isEmpty(video_width)) {
                width = Integer.parseInt(video_width);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }finally {
            try {
                if(mmr!=null)
                mmr.release();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return width;
    }

    /**
     * Takes a plain file path rather than a Uri, throws if the source cannot be opened, and always
     * releases the retriever.
     */
    public static Bitmap getThumbnail(String videoPath){
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);//videoPath本地视频的路径
            // The no-argument form lets the retriever pick the frame, and the result can be null
            // when no frame can be decoded.
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
