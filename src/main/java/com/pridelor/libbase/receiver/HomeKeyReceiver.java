/*
 * Turns system close-dialog broadcasts into a home-key signal: register subscribes a receiver to
 * ACTION_CLOSE_SYSTEM_DIALOGS, and onReceive checks the reason extra. The homekey, recentapps and
 * assist reasons set dialogHandled and notify the listener, while lock and any other reason are
 * ignored. dialogHandled stays true until the owner resets it with setDialogHandled.
 */
package com.pridelor.libbase.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class HomeKeyReceiver extends BroadcastReceiver {
    private static final String TAG = "HomeReceiver";
    private HomeKeyListener listener;
    /**
     * Set to true by onReceive and never cleared there; the owner reads it and resets it.
     */
    private boolean dialogHandled;
    private static final String ASSIST_REASON = "assist";
    private static final String REASON_EXTRA = "reason";
    private static final String LOCK_REASON = "lock";
    private static final String HOME_KEY_REASON = "homekey";
    private static final String RECENT_APPS_REASON = "recentapps";

    public static void register(Context context, BroadcastReceiver receiver){
        if (context==null)return;
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(receiver, iFilter);
    }

    /**
     * A null receiver is skipped; unregistering a receiver that was never registered throws from
     * the platform.
     */
    public static void unregister(Context context, BroadcastReceiver receiver){
        if (receiver!=null)context.unregisterReceiver(receiver);
    }

    public boolean isDialogHandled() {
        return dialogHandled;
    }

    public void setDialogHandled(boolean dialogHandled) {
        this.dialogHandled = dialogHandled;
    }

    public void setListener(HomeKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        //Intent.ACTION_CLOSE_SYSTEM_DIALOGS用于隐藏的对话框，如当用户单击Home键
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // Example: pressing Home delivers the reason "homekey", which takes the first branch
            // and notifies the listener.
            String reason = intent.getStringExtra(REASON_EXTRA);
            if (HOME_KEY_REASON.equals(reason)) {
                //当用户单击Home键
                dialogHandled = true;
                if (listener!=null)listener.onHomeKeyPressed();
            } else if (RECENT_APPS_REASON.equals(reason)) {
                //当用户键长按Home键或“最近任务”列表的标志时
                dialogHandled = true;
                if (listener!=null)listener.onHomeKeyPressed();
            } else if (LOCK_REASON.equals(reason)) {
                //锁屏时不处理
            } else if (ASSIST_REASON.equals(reason)) {
                //单击“概述”键时
                dialogHandled = true;
                if (listener!=null) listener.onHomeKeyPressed();
            }
        }
    }

    public static interface HomeKeyListener{
       void onHomeKeyPressed();
    }
}
