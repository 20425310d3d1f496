// Stand-in for the compat library's runnable that unregisters recreation callbacks.
package compat;

import android.app.Application;

public final class UnregisterTask implements Runnable {
    public final Application application;
    public final ActivityRecreator.LifecycleCallbacks callbacks;

    public UnregisterTask(Application application, ActivityRecreator.LifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
