// Stand-in for mobile-ffmpeg's Config: runs each command with Debian's /usr/bin/ffmpeg or /usr/bin/ffprobe and hands every output line to the registered log callback.
package com.arthenica.mobileffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ExecutionCallback;
import unnamed.FfmpegLogMessage;

public class Config {

    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final String FFPROBE = "/usr/bin/ffprobe";

    private static volatile ExecutionCallback logCallback;
    private static final List<Process> running = new ArrayList<>();
    private static volatile boolean cancelRequested;
    private static volatile String lastCommandOutput = "";

    /**
     * Sets the callback that receives every log line of the following runs (replaces the previous one).
     */
    public static void ccb(ExecutionCallback callback) {
        logCallback = callback;
    }

    /**
     * Runs ffmpeg with the arguments and returns its exit code, or 255 when it was cancelled.
     */
    public static int ffmpegExecute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add(FFMPEG);
        // ffmpeg here must never wait for keyboard input, as the embedded library never does
        command.add("-nostdin");
        command.addAll(Arrays.asList(arguments));
        cancelRequested = false;
        return run(command, true);
    }

    /**
     * Runs ffprobe with the arguments; its standard output is kept for getLastCommandOutput.
     */
    public static int ffprobeExecute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add(FFPROBE);
        command.addAll(Arrays.asList(arguments));
        return run(command, false);
    }

    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }

    /**
     * Stops every running ffmpeg process.
     */
    public static void ffmpegCancel() {
        synchronized (running) {
            cancelRequested = !running.isEmpty();
            for (Process process : running) {
                process.destroy();
            }
        }
    }

    private static int run(List<String> command, boolean logLines) {
        Process process;
        try {
            ProcessBuilder builder = new ProcessBuilder(command);
            builder.redirectErrorStream(logLines);
            process = builder.start();
        } catch (IOException e) {
            emit("Cannot run " + command.get(0) + ": " + e.getMessage());
            return 1;
        }
        synchronized (running) {
            running.add(process);
        }
        try {
            process.getOutputStream().close();
            StringBuilder output = new StringBuilder();
            if (logLines) {
                readLines(process.getInputStream(), output);
            } else {
                Thread errors = new Thread(() -> drain(process.getErrorStream()));
                errors.start();
                output.append(new String(readAll(process.getInputStream()), StandardCharsets.UTF_8));
                errors.join();
            }
            int rc = process.waitFor();
            lastCommandOutput = output.toString();
            if (logLines && cancelRequested) {
                cancelRequested = false;
                return RETURN_CODE_CANCEL;
            }
            return rc;
        } catch (IOException | InterruptedException e) {
            process.destroy();
            return 1;
        } finally {
            synchronized (running) {
                running.remove(process);
            }
        }
    }

    // ffmpeg ends its progress lines with '\r', so both '\r' and '\n' end a line
    private static void readLines(InputStream in, StringBuilder output) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n' || b == '\r') {
                if (line.size() > 0) {
                    String text = new String(line.toByteArray(), StandardCharsets.UTF_8);
                    output.append(text).append('\n');
                    emit(text);
                    line.reset();
                }
            } else {
                line.write(b);
            }
        }
        if (line.size() > 0) {
            String text = new String(line.toByteArray(), StandardCharsets.UTF_8);
            output.append(text).append('\n');
            emit(text);
        }
    }

    private static void emit(String text) {
        ExecutionCallback callback = logCallback;
        if (callback != null) {
            callback.onLog(new FfmpegLogMessage(text));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void drain(InputStream in) {
        try {
            readAll(in);
        } catch (IOException ignored) {
        }
    }
}
