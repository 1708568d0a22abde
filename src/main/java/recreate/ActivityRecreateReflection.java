package recreate;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Hidden framework members for relaunching an activity below API 28; each is null where this
 * platform lacks it, and callers then fall back to recreate().
 */
public final class ActivityRecreateReflection {
    private static final String THREAD = "android.app.ActivityThread";
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Field tokenField = accessible(() -> Activity.class.getDeclaredField("mToken"));
    public static final Field mainThreadField = accessible(() -> Activity.class.getDeclaredField("mMainThread"));
    public static final Method primaryStopMethod = accessible(() -> Class.forName(THREAD).getDeclaredMethod("performStopActivity", IBinder.class, boolean.class, String.class));
    public static final Method fallbackStopMethod = accessible(() -> Class.forName(THREAD).getDeclaredMethod("performStopActivity", IBinder.class, boolean.class));
    public static final Method relaunchMethod = Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1 ? null
            : accessible(() -> Class.forName(THREAD).getDeclaredMethod("requestRelaunchActivity", IBinder.class, List.class, List.class,
                    int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class));

    private static <T extends AccessibleObject> T accessible(Callable<T> lookup) {
        try {
            T member = lookup.call();
            member.setAccessible(true);
            return member;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
