package com.brimevo.core.forcedrun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Puts the forced full volume or mute back after any volume change, on the controller's handler.
 */
public final class VolumeChangeReceiver extends BroadcastReceiver {
    public final ForcedRunHardwareController controller;
    /** The ForcedRunHardwareTask selector that restores: 2 for mute, 3 for full volume. */
    public final int selector;

    public VolumeChangeReceiver(ForcedRunHardwareController controller, int selector) {
        this.controller = controller;
        this.selector = selector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        controller.handler.post(new ForcedRunHardwareTask(controller, selector));
    }

    public static void restoreMute(ForcedRunHardwareController controller) {
        controller.setMusicVolume(0);
    }

    public static void restoreFullVolume(ForcedRunHardwareController controller) {
        controller.setMusicVolume(controller.maxMusicVolume());
    }
}
