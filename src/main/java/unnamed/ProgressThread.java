package unnamed;

/**
 * Reports the percentage of a copy to the listener every 50 ms while it changes, ending after it
 * has reported 100.
 */
public class ProgressThread extends Thread {

    private final long total;
    private volatile long done;
    private final FileCopyTask.ProgressListener listener;

    public ProgressThread(long total, long done, FileCopyTask.ProgressListener listener) {
        this.total = total;
        this.done = done;
        this.listener = listener;
    }

    public void updateProgress(long done) {
        this.done = done;
    }

    @Override
    public void run() {
        int reported = -1;
        while (true) {
            int percent = total <= 0 ? 100 : (int) Math.min(100, done * 100 / total);
            if (percent != reported) {
                reported = percent;
                if (listener != null) {
                    listener.onProgress(percent);
                }
            }
            if (percent >= 100) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
