package com.brimevo.core.forcedrun;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.VibrationEffect;
import android.webkit.WebSettings;

import com.brimevo.ui.shell.ShellActivity;

import locals.LocalValueSupplier;

import java.util.concurrent.TimeUnit;

/**
 * Static helpers around notification channels, vibration, foreground services and process waits.
 */
public abstract class ForcedRunNotificationHelper {
    public static void setUpdateChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("\u663e\u793a\u5e94\u7528\u66f4\u65b0\u4e0b\u8f7d\u8fdb\u5ea6\u548c\u5b89\u88c5\u901a\u77e5");
    }

    public static NotificationChannel createAppUpdateChannel() {
        // Low importance, so update progress shows without sound.
        return new NotificationChannel("app_update_channel", "应用更新", NotificationManager.IMPORTANCE_LOW);
    }

    public static void disableChannelLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(false);
    }

    public static void disableChannelVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    public static NotificationChannel getGmsAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this ID has been created yet.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static VibrationEffect createWaveformVibration(long[] timings, int[] amplitudes) {
        // Repeat index 0 loops the whole waveform until the vibration is cancelled.
        return VibrationEffect.createWaveform(timings, amplitudes, 0);
    }

    public static NotificationChannel createGmsChannel(String name) {
        // High importance can show as a heads-up notification; the ID matches the one used in
        // getGmsAvailabilityChannel.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static ThreadLocal<Object> createThreadLocal(LocalValueSupplier localValueSupplier) {
        return ThreadLocal.withInitial(localValueSupplier);
    }

    public static void enableSafeBrowsing(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(true);
    }

    public static NotificationChannel createBackgroundRunChannel() {
        return new NotificationChannel("background_run_channel", "Background Run", NotificationManager.IMPORTANCE_LOW);
    }

    public static void setBackgroundChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Keep app running in background");
    }

    public static void startBackgroundService(Context context, Intent intent) {
        // The started service must call startForeground promptly, or the system stops it.
        context.startForegroundService(intent);
    }

    public static NotificationChannel createDownloadChannel(String name) {
        return new NotificationChannel("download_channel", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static boolean waitForProcessMillis(Process process, long timeoutMillis) throws InterruptedException {
        // Returns false on timeout without killing the process; callers decide whether to call
        // destroyProcess.
        return process.waitFor(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public static void destroyProcess(Process process) {
        process.destroyForcibly();
    }

    public static boolean waitForProcess(Process process) throws InterruptedException {
        // Fixed 120 second limit; false means the process is still running.
        return process.waitFor(120L, TimeUnit.SECONDS);
    }

    public static void startShellForegroundService(ShellActivity shellActivity, Intent intent) {
        shellActivity.startForegroundService(intent);
    }
}
