package com.pridelor.libbase.advp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.pridelor.libbase.data.DataSdk;

import unnamed.BaseApplication;

/**
 * Watches the media store for new screen recordings while started, and records each change.
 */
public class RecordingWatcher {
    private UriChangeObserver observer;

    private RecordingWatcher() {
    }

    public static RecordingWatcher getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final RecordingWatcher INSTANCE = new RecordingWatcher();
    }

    public synchronized void start() {
        if (observer != null) {
            return;
        }
        Context context = BaseApplication.getApplicationRef();
        observer = new UriChangeObserver(new Handler(Looper.getMainLooper()));
        observer.setListener((selfChange, uri) -> DataSdk.recordPage(context, PrivacyAdKeys.RS));
        context.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public synchronized void stop() {
        if (observer == null) {
            return;
        }
        BaseApplication.getApplicationRef().getContentResolver().unregisterContentObserver(observer);
        observer = null;
    }
}
