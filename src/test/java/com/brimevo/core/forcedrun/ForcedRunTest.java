package com.brimevo.core.forcedrun;

import static android.media.AudioManager.STREAM_MUSIC;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.WindowManager;


import locals.LocalValueSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ForcedRunTest {
    @Test
    public void activityTasksChangeTheWindowAndRecreate() {
        var controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        new ForcedRunActivityTask(activity, 0).run();
        new ForcedRunActivityTask(activity, 2).run();
        new ForcedRunActivityTask(activity, 4).run();
        var attributes = activity.getWindow().getAttributes();
        assertNotEquals(0, attributes.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(0f, attributes.screenBrightness, 0f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.getRequestedOrientation());

        new ForcedRunActivityTask(activity, 5).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(activity, controller.get());
    }

    @Test
    public void forcedVolumeAndMuteComeBackAfterChanges() {
        Context context = RuntimeEnvironment.getApplication();
        var controller = new ForcedRunHardwareController(context);
        AudioManager audio = controller.audioManager;
        // Mute comes second: the full-volume receiver must be gone, or the two would fight.
        for (int[] forced : new int[][] {{0, audio.getStreamMaxVolume(STREAM_MUSIC)}, {1, 0}}) {
            new ForcedRunHardwareTask(controller, forced[0]).run();
            assertEquals(forced[1], audio.getStreamVolume(STREAM_MUSIC));
            assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
            audio.setStreamVolume(STREAM_MUSIC, 3, 0);
            context.sendBroadcast(new Intent(ForcedRunHardwareController.VOLUME_CHANGED_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(forced[1], audio.getStreamVolume(STREAM_MUSIC));
        }
    }

    @Test
    public void accessibilityTasksShowAndRemoveEachOverlay() {
        var service = Robolectric.setupService(ForcedRunAccessibilityService.class);
        ShadowWindowManagerImpl windowManager = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        int before = windowManager.getViews().size();
        for (boolean enabled : new boolean[] {true, false}) {
            for (int selector : new int[] {0, 0, 1, 1}) {
                new ForcedRunAccessibilityTask(enabled, service, selector).run();
            }
            assertEquals(enabled ? before + 2 : before, windowManager.getViews().size());
        }
    }

    @Test
    public void helpersBuildChannelsThreadLocalsAndContentInfo() {
        var update = ForcedRunNotificationHelper.createAppUpdateChannel();
        assertEquals("app_update_channel", update.getId());
        assertEquals(NotificationManager.IMPORTANCE_LOW, update.getImportance());
        assertEquals("initial", ForcedRunNotificationHelper.createThreadLocal(new LocalValueSupplier(() -> "initial")).get());

        var builder = ViewTranslationCompat.newContentInfoBuilder(ClipData.newPlainText("label", "text"), ContentInfo.SOURCE_CLIPBOARD);
        ViewTranslationCompat.setContentFlags(builder, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        ViewTranslationCompat.setContentLinkUri(builder, Uri.parse("https://example.com/"));
        var info = builder.build();
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals(Uri.parse("https://example.com/"), info.getLinkUri());
    }
}
