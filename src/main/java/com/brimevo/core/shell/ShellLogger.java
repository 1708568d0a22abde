package com.brimevo.core.shell;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * Keeps every crash in a file, since Logcat's copy is gone after a restart.
 */
public final class ShellLogger {
    public final File crashLog;

    public ShellLogger(File crashLog) {
        this.crashLog = crashLog;
    }

    public void install() {
        Thread.setDefaultUncaughtExceptionHandler(new ShellUncaughtExceptionHandler(this, Thread.getDefaultUncaughtExceptionHandler(), 1));
    }

    /** A dated entry with the crashed thread's name and the stack trace. */
    static String report(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        return new Date() + " crash in thread " + thread.getName() + "\n" + trace;
    }

    public static void logCrash(ShellLogger owner, Thread.UncaughtExceptionHandler handler, Thread thread, Throwable throwable) {
        try (FileWriter writer = new FileWriter(owner.crashLog, true)) {
            writer.write(report(thread, throwable));
        } catch (IOException ignored) {
            // The crash still goes on to the earlier handler below.
        }
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }
}
