package com.brimevo.core.forcedrun;

/**
 * Runnable that applies one of four controller actions, including the two volume receiver
 * handlers, chosen by selector.
 */
public final class ForcedRunHardwareTask implements Runnable {
    public final int selector;
    public final ForcedRunHardwareController controller;

    public ForcedRunHardwareTask(ForcedRunHardwareController controller, int selector) {
        this.selector = selector;
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Selectors 0 to 2 are explicit; every other value runs the volume change receiver
        // handler.
        switch (this.selector) {
            case 0:
                ForcedRunHardwareController.forceFullVolume(this.controller);
                return;
            case 1:
                ForcedRunHardwareController.forceMute(this.controller);
                return;
            case 2:
                VolumeChangeReceiver.restoreMute(this.controller);
                return;
            default:
                VolumeChangeReceiver.restoreFullVolume(this.controller);
                return;
        }
    }
}
