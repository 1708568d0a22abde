package tasks;

import android.app.Application;

import recreate.ActivityLifecycleRecreateCallbacks;

/**
 * Runnable for the recreate steps posted on the handler: 20 hands the callbacks their token, any
 * other selector unregisters them.
 */
public final class HandlerActionTask implements Runnable {
    public final int selector;
    public final Object first;
    public final Object second;

    public HandlerActionTask(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 20:
                ((ActivityLifecycleRecreateCallbacks) this.first).token = this.second;
                return;
            default:
                ((Application) this.first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this.second);
                return;
        }
    }
}
