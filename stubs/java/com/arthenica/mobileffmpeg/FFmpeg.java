// Replacement for mobile-ffmpeg's FFmpeg (the library bundles a native ffmpeg; here the machine's
// /usr/bin/ffmpeg runs with the same arguments). Each run goes on a background thread; the
// "time=HH:MM:SS.xx" progress it prints reaches Config's statistics callback, and the return code
// reaches the ExecuteCallback, both on the main looper. cancel(id) ends the process; that run then
// reports RETURN_CODE_CANCEL.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {
    private static final String BINARY = "/usr/bin/ffmpeg";
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2})(?:\\.(\\d+))?");
    private static final AtomicLong nextExecutionId = new AtomicLong(3000);
    private static final Map<Long, Process> running = new ConcurrentHashMap<>();
    private static final Map<Long, Boolean> cancelled = new ConcurrentHashMap<>();

    public static long executeAsync(String[] arguments, ExecuteCallback callback) {
        long executionId = nextExecutionId.getAndIncrement();
        Handler main = new Handler(Looper.getMainLooper());
        List<String> command = new ArrayList<>();
        command.add(BINARY);
        command.add("-nostdin");
        command.addAll(Arrays.asList(arguments));
        new Thread(() -> {
            int returnCode;
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                running.put(executionId, process);
                if (cancelled.containsKey(executionId)) process.destroy();
                try (BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    for (String line; (line = output.readLine()) != null; ) {
                        Matcher m = TIME.matcher(line);
                        StatisticsCallback statistics = Config.statisticsCallback;
                        if (m.find() && statistics != null) {
                            // Only the time is read from ffmpeg's output here; mobile-ffmpeg's own
                            // Statistics also reports frame number, fps, quality, size, bitrate
                            // and speed.
                            Statistics s = new Statistics(toMillis(m));
                            main.post(() -> statistics.apply(s));
                        }
                    }
                }
                returnCode = process.waitFor();
            } catch (Exception e) {
                Log.e("mobile-ffmpeg", "ffmpeg failed to run", e);
                returnCode = 1;
            } finally {
                running.remove(executionId);
            }
            int code = cancelled.remove(executionId) != null ? Config.RETURN_CODE_CANCEL : returnCode;
            if (callback != null) main.post(() -> callback.apply(executionId, code));
        }, "ffmpeg-" + executionId).start();
        return executionId;
    }

    public static void cancel(long executionId) {
        cancelled.put(executionId, true);
        Process process = running.get(executionId);
        if (process != null) process.destroy();
    }

    private static int toMillis(Matcher m) {
        String fraction = m.group(4) == null ? "0" : (m.group(4) + "00").substring(0, 3);
        return (int) ((Long.parseLong(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Integer.parseInt(m.group(3))) * 1000 + Integer.parseInt(fraction));
    }
}
