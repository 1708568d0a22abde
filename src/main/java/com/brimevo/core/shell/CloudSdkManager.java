package com.brimevo.core.shell;

import android.content.DialogInterface;

import com.brimevo.core.logging.AppLogger;

/**
 * Keeps the last crash as a report for the cloud dialog, and serves that dialog's buttons.
 */
public final class CloudSdkManager {
    public volatile String pendingCrashReport;

    public void install() {
        Thread.setDefaultUncaughtExceptionHandler(new ShellUncaughtExceptionHandler(this, Thread.getDefaultUncaughtExceptionHandler(), 0));
    }

    public static void reportCrash(CloudSdkManager owner, Thread.UncaughtExceptionHandler handler, Thread thread, Throwable throwable) {
        owner.pendingCrashReport = ShellLogger.report(thread, throwable);
        AppLogger.d("CloudSdkManager", owner.pendingCrashReport);
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }

    public static void dismiss(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    public static void cancel(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
