package com.brimevo.core.forcedrun;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

/**
 * Forces screen and volume states; a forced volume is put back whenever the user changes it.
 */
public final class ForcedRunHardwareController {
    static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    public final Context context;
    public final AudioManager audioManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The receiver keeping the forced volume or mute; one at a time, so they never fight. */
    private BroadcastReceiver receiver;

    public ForcedRunHardwareController(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void clearKeepScreenOn(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void dimScreen(Activity activity) {
        setBrightness(activity, 0f);
    }

    public static void restoreBrightness(Activity activity) {
        setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    public static void lockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    public static void forceFullVolume(ForcedRunHardwareController controller) {
        controller.force(controller.maxMusicVolume(), new VolumeChangeReceiver(controller, 3));
    }

    public static void forceMute(ForcedRunHardwareController controller) {
        controller.force(0, new VolumeChangeReceiver(controller, 2));
    }

    private static void setBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = brightness;
        activity.getWindow().setAttributes(attributes);
    }

    private void force(int volume, BroadcastReceiver keeper) {
        setMusicVolume(volume);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        receiver = keeper;
        context.registerReceiver(keeper, new IntentFilter(VOLUME_CHANGED_ACTION));
    }

    int maxMusicVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    void setMusicVolume(int volume) {
        // Setting an unchanged volume would send another change broadcast for nothing.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != volume) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
    }
}
