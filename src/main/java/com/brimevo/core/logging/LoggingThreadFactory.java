package com.brimevo.core.logging;

import java.util.concurrent.ThreadFactory;

/**
 * Thread creation is delegated to the logger, so it controls how logging threads are set up.
 */
public final class LoggingThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return AppLogger.newThread(runnable);
    }
}
