/*
 * Reports copy progress as a percentage every 100 ms until current reaches total, then reports 100
 * once. current is updated from outside through setCurrent while the thread runs.
 */
package com.pridelor.libbase.utils;

import unnamed.FileCopyTask;

public class ProgressThread extends Thread{
    private long total, current;
    private FileCopyTask.ProgressListener listener;

    public ProgressThread(long total, long current, FileCopyTask.ProgressListener listener){
        this.total = total;
        this.current = current;
        this.listener = listener;
    }

    public void setCurrent(long current){
        this.current = current;
    }

    @Override
    public void run() {
        while(total > current){
            // Multiplying before dividing keeps precision: current 250 of total 1000 gives 25000 /
            // 1000 = 25.
            int progress = (int) (current * 100 / total);
            try {
                if(listener != null){
                    listener.onProgress(progress);
                }
                // An interrupt is only printed. The loop keeps running until current catches up
                // with total.
                sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Like the loop, this call reports nothing when no listener was given.
        if(listener != null){
            listener.onProgress(100);
        }
    }
}
