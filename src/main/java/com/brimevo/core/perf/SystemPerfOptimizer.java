package com.brimevo.core.perf;

import android.os.Process;

import com.brimevo.core.logging.AppLogger;

/**
 * Raises the calling thread to display priority, so page drawing is not starved by background work.
 */
public final class SystemPerfOptimizer {
    public static void boostUiThread() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
        AppLogger.d("SystemPerfOptimizer", "Raised " + Thread.currentThread().getName() + " to display priority");
    }
}
