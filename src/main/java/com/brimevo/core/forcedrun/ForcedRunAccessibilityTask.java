package com.brimevo.core.forcedrun;

/**
 * Runnable that carries a flag and the service into one of two static handlers chosen by selector.
 */
public final class ForcedRunAccessibilityTask implements Runnable {
    public final int selector;
    public final boolean enabled;
    public final ForcedRunAccessibilityService service;

    public ForcedRunAccessibilityTask(boolean enabled, ForcedRunAccessibilityService service, int selector) {
        this.selector = selector;
        this.enabled = enabled;
        this.service = service;
    }

    @Override
    public final void run() {
        // Only selector 0 is special; every other value runs the default handler.
        switch (this.selector) {
            case 0:
                ForcedRunAccessibilityService.setTouchOverlay(this.enabled, this.service);
                return;
            default:
                ForcedRunAccessibilityService.setBlankOverlay(this.enabled, this.service);
                return;
        }
    }
}
