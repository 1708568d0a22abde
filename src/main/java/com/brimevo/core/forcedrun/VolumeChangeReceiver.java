package com.brimevo.core.forcedrun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Puts the forced full volume back after any volume change, on the controller's handler.
 */
public final class VolumeChangeReceiver extends BroadcastReceiver {
    public final ForcedRunHardwareController controller;

    public VolumeChangeReceiver(ForcedRunHardwareController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        controller.handler.post(new ForcedRunHardwareTask(controller, 3));
    }

    public static void restore(ForcedRunHardwareController controller) {
        controller.setMusicVolume(controller.maxMusicVolume());
    }
}
