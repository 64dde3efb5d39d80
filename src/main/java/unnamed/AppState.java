package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App-wide executors (one disk thread, a small network pool and the main thread, shared by every
 * instance) plus the flags the application keeps on its own instance.
 */
public class AppState {
    private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor();
    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3);
    private static final Executor MAIN_THREAD = new MainThreadExecutor();

    public boolean editing = false;
    public boolean mArrowViewSettingBgTip = false;
    public boolean foregroundServiceRunning = false;
    public final MutableLiveData<Boolean> skipSettingEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> settingTipEvent = new MutableLiveData<>();

    public Executor executor() {
        return DISK_IO;
    }

    public Executor getExecutor() {
        return DISK_IO;
    }

    public Executor diskIO() {
        return DISK_IO;
    }

    public Executor getDiskIO() {
        return DISK_IO;
    }

    public Executor getDbExecutor() {
        return DISK_IO;
    }

    public Executor getIoExecutor() {
        return DISK_IO;
    }

    public Executor getWorkExecutor() {
        return MAIN_THREAD;
    }

    public Executor background() {
        return DISK_IO;
    }

    public Executor getBackgroundExecutor() {
        return DISK_IO;
    }

    public Executor getNetworkIO() {
        return NETWORK_IO;
    }

    public Executor mainThread() {
        return MAIN_THREAD;
    }

    public Executor getMainExecutor() {
        return MAIN_THREAD;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            mainHandler.post(command);
        }
    }
}
