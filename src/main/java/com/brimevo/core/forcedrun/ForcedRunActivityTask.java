package com.brimevo.core.forcedrun;

import tasks.HandlerActionTask;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.Method;

import recreate.ActivityLifecycleRecreateCallbacks;
import recreate.ActivityRecreateReflection;

/**
 * Runnable whose mode picks a hardware controller action, or an activity recreate for any mode
 * above 4.
 */
public final class ForcedRunActivityTask implements Runnable {
    public final int mode;
    public final Activity activity;

    public ForcedRunActivityTask(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ForcedRunHardwareController.keepScreenOn(activity);
                return;
            case 1:
                ForcedRunHardwareController.clearKeepScreenOn(activity);
                return;
            case 2:
                ForcedRunHardwareController.dimScreen(activity);
                return;
            case 3:
                ForcedRunHardwareController.restoreBrightness(activity);
                return;
            case 4:
                ForcedRunHardwareController.lockOrientation(activity);
                return;
            default:
                // Recreate the activity; below API 28 a reflective path is tried first, with plain recreate() as fallback
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = ActivityRecreateReflection.handler;
                Method method = ActivityRecreateReflection.relaunchMethod;
                int sdkInt = Build.VERSION.SDK_INT;
                // API 28 and later never use reflection; recreate() is called directly.
                if (sdkInt >= Build.VERSION_CODES.P) {
                    activity.recreate();
                    return;
                } else if ((sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) && method == null) {
                    activity.recreate();
                    return;
                } else if (ActivityRecreateReflection.primaryStopMethod == null && ActivityRecreateReflection.fallbackStopMethod == null) {
                    activity.recreate();
                    return;
                } else {
                    try {
                        // Both the token and the target must be non-null before any callbacks are
                        // registered; otherwise control reaches the plain recreate() below.
                        Object token = ActivityRecreateReflection.tokenField.get(activity);
                        if (token != null) {
                            Object target = ActivityRecreateReflection.mainThreadField.get(activity);
                            if (target != null) {
                                Application application = activity.getApplication();
                                ActivityLifecycleRecreateCallbacks activityLifecycleRecreateCallbacks = new ActivityLifecycleRecreateCallbacks(activity);
                                // The callbacks are registered before the recreate is triggered,
                                // so they can observe the new activity instance.
                                application.registerActivityLifecycleCallbacks(activityLifecycleRecreateCallbacks);
                                handler.post(new HandlerActionTask(20, activityLifecycleRecreateCallbacks, token));
                                boolean invokeDirectly = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
                                try {
                                    if (invokeDirectly) {
                                        // Nine arguments must match the reflected method's
                                        // signature exactly, or invoke throws and the catch falls
                                        // back to recreate().
                                        method.invoke(target, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                    return;
                                } finally {
                                    // Unregistration is posted even when invoke throws, so the
                                    // callbacks never outlive this attempt.
                                    handler.post(new HandlerActionTask(21, application, activityLifecycleRecreateCallbacks));
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    // Reached when the token or target is null or any reflective step fails.
                    activity.recreate();
                    return;
                }
        }
    }
}
