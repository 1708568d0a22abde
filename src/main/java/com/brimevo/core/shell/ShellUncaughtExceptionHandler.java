package com.brimevo.core.shell;

/**
 * Mode decides how owner is cast; a mismatched owner throws ClassCastException inside the handler.
 */
public final class ShellUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final int mode;
    public final Object owner;
    /**
     * The handler is passed on to the owner's method, which can chain to it after its own
     * handling.
     */
    public final Thread.UncaughtExceptionHandler handler;

    public ShellUncaughtExceptionHandler(Object owner, Thread.UncaughtExceptionHandler handler, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        switch (this.mode) {
            case 0:
                CloudSdkManager.reportCrash((CloudSdkManager) this.owner, this.handler, thread, throwable);
                return;
            default:
                ShellLogger.logCrash((ShellLogger) this.owner, this.handler, thread, throwable);
                return;
        }
    }
}
