/*
 * Copies one file to another on its own thread in 1 KB chunks. After each chunk the running byte
 * count goes to a ProgressThread, which was built with the source length and the listener. An I/O
 * error prints its stack trace and ends the copy. Both streams are closed in finally, output
 * first, so buffered bytes are flushed.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCopyTask extends Thread {

    private File source;
    private File target;
    private final ProgressListener progressListener;

    public FileCopyTask(File source, File target, ProgressListener progressListener) {
        this.source = source;
        this.target = target;
        this.progressListener = progressListener;
    }

    @Override
    public void run() {
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            //缓存输入流
            bufferedInputStream = new BufferedInputStream(new FileInputStream(source));
            //缓存输出流
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(target));
            //缓存数组
            byte[] buf = new byte[1024];
            int value;
            //已经复制的文件大小
            int progress = 0;
            ProgressThread progressUpdater = new ProgressThread(source.length(), 0, progressListener);
            // A daemon thread, so it does not keep the process's JVM alive after the copy ends.
            progressUpdater.setDaemon(true);
            progressUpdater.start();
            // read returns -1 at end of file. A short last chunk writes only its count of bytes.
            while ((value = bufferedInputStream.read(buf)) != -1) {
                progress += value;
                progressUpdater.updateProgress(progress);
                bufferedOutputStream.write(buf, 0, value);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
