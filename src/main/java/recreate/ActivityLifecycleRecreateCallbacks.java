package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;

/**
 * Below API 28 a relaunched activity's old instance can miss its onStop; these callbacks watch the
 * activity being recreated and stop it by hand when that happens.
 */
public final class ActivityLifecycleRecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    /** The recreated activity's token, set on the handler once the recreate starts. */
    public Object token;
    private Activity activity;
    private boolean started;
    private boolean destroyed;

    public ActivityLifecycleRecreateCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity started) {
        if (started == activity) {
            this.started = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            activity = null;
            this.destroyed = true;
        }
    }

    @Override
    public void onActivityPaused(Activity paused) {
        // Only the new instance, pausing after the old one died unstopped, needs the stop call.
        if (destroyed && !started && token != null) {
            try {
                if (ActivityRecreateReflection.tokenField.get(paused) == token) {
                    Object activityThread = ActivityRecreateReflection.mainThreadField.get(paused);
                    Object stoppedToken = token;
                    token = null;
                    ActivityRecreateReflection.handler.post(() -> stop(activityThread, stoppedToken));
                }
            } catch (Throwable ignored) {
            }
        }
    }

    private static void stop(Object activityThread, Object token) {
        try {
            Method primary = ActivityRecreateReflection.primaryStopMethod;
            if (primary != null) {
                primary.invoke(activityThread, token, false, "recreate");
            } else {
                ActivityRecreateReflection.fallbackStopMethod.invoke(activityThread, token, false);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
