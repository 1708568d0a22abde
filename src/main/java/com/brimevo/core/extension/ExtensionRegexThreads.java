package com.brimevo.core.extension;

/**
 * The regex executor's thread: a daemon, so a long match never keeps the process alive.
 */
public final class ExtensionRegexThreads {
    public static Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ExtensionRegex");
        thread.setDaemon(true);
        return thread;
    }
}
