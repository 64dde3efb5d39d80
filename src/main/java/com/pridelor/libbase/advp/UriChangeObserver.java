package com.pridelor.libbase.advp;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {

    private ChangeListener listener;



    /**
     * Creates a content observer.
     *
     * @param handler The handler to run {@link #onChange} on, or null if none.
     */
    public UriChangeObserver(Handler handler) {
        super(handler);
    }


    public void setListener(ChangeListener listener){
        this.listener = listener;
    }


    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        if (listener != null && uri != null){
            listener.onUriChanged(selfChange,uri);
        }
    }

    public interface ChangeListener{
        void onUriChanged(boolean selfChange, Uri uri);
    }
}
