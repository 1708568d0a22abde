package com.brimevo.core.forcedrun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Puts the forced mute back after any volume change, on the controller's handler.
 */
public final class MuteVolumeChangeReceiver extends BroadcastReceiver {
    public final ForcedRunHardwareController controller;

    public MuteVolumeChangeReceiver(ForcedRunHardwareController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        controller.handler.post(new ForcedRunHardwareTask(controller, 2));
    }

    public static void restore(ForcedRunHardwareController controller) {
        controller.setMusicVolume(0);
    }
}
