/*
 * Posted to the main handler; it passes the controller's fetched entity to the thread's success
 * callback.
 */
package com.pridelor.libbase.privacy;

public class ResultDispatcher  implements Runnable {
    public final ConfigFetchThread thread;
    public ResultDispatcher(ConfigFetchThread instance){
        thread=instance;
    }

    @Override
    public void run() {
        thread.callback.onSuccess(thread.controller.updateEntity);
    }
}
