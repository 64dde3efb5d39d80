/*
 * Keeps one process-wide registry of ready and completion listeners, plus two hooks: a task runner
 * and an id provider. Callers register listeners, and whoever drives the flow calls notifyReady or
 * notifyComplete. Each of these invokes the registered listeners in registration order on the
 * calling thread. The hooks are plain fields filled by setTaskRunner and setIdProvider, and their
 * getters return null until set.
 */
package com.pridelor.libbase.login;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 登录相关事件/回调管理。
 */
public class CallbackManager {

    /**
     * Private, so the only instance is the one the holder class creates.
     */
    private CallbackManager() {

    }

    public interface TaskRunner {
        void run(Runnable task);
    }

    public interface IdProvider {
        String getId();
    }

    //---------------------begin ReadyListener-------------------------

    public static CallbackManager getInstance() {
        return CallbackManagerHolder.getInstance();
    }

    public interface ReadyListener{
        void onReady();
    }

    public interface CompleteListener{
        void onComplete();
    }

    /**
     * A plain ArrayList, unlike completeListeners; notifyReady iterates over a copy, so a listener
     * may be removed during notifyReady.
     */
    private ArrayList<ReadyListener> readyListeners = new ArrayList();
    /**
     * A copy-on-write list, so notifyComplete walks a snapshot and a listener may add or remove
     * listeners during onComplete without a ConcurrentModificationException.
     */
    private final List<CompleteListener> completeListeners = new CopyOnWriteArrayList<>();

    /**
     * Null is ignored; a listener added twice is stored twice and then notified twice per
     * notifyReady.
     */
    public void addReadyListener(ReadyListener readyListener){
        if(readyListener!=null){
            readyListeners.add(readyListener);
        }
    }

    public void addCompleteListener(CompleteListener completeListener){
        if(completeListener!=null){
            completeListeners.add(completeListener);
        }
    }

    //---------------------end ReadyListener-------------------------


    private TaskRunner taskRunner;

    public TaskRunner getTaskRunner() {
        return taskRunner;
    }

    private IdProvider idProvider;

    public IdProvider getIdProvider() {
        return idProvider;
    }

    /**
     * The static INSTANCE is built when the holder class is initialised, which happens on the
     * first getInstance call, so the manager is created lazily and only once.
     */
    public static class CallbackManagerHolder {
        // 静态内部类
        private static final CallbackManager INSTANCE = new CallbackManager();

        private CallbackManagerHolder() {}

        public static CallbackManager getInstance(){
            return CallbackManagerHolder.INSTANCE;
        }
    }

    public void notifyComplete(){
        for (CompleteListener completeListener:
                completeListeners) {
            if(completeListener!=null){
                completeListener.onComplete();
            }
        }
    }

    public void notifyReady(){
        for (ReadyListener readyListener:
                new ArrayList<>(readyListeners)) {
            if(readyListener!=null){
                readyListener.onReady();
            }
        }
    }

    public void removeCompleteListener(CompleteListener completeListener){
        if(completeListener!=null){
            completeListeners.remove(completeListener);
        }
    }

    /**
     * List.remove drops only the first matching entry, so a listener added twice stays registered
     * once after one removal.
     */
    public void removeReadyListener(ReadyListener readyListener){
        if(readyListener!=null){
            readyListeners.remove(readyListener);
        }
    }

    public void setTaskRunner(TaskRunner taskRunner){
        this.taskRunner = taskRunner;
    }

    public void setIdProvider(IdProvider idProvider){
        this.idProvider = idProvider;
    }
}
