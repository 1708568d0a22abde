package com.brimevo.core.extension;

import java.util.concurrent.ThreadFactory;

/**
 * Thread creation is delegated entirely, so thread naming and daemon status come from the
 * delegate.
 */
public final class ExtensionThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return ExtensionRegexThreads.newThread(runnable);
    }
}
