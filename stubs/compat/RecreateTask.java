// Stand-in for the compat library's runnable that hands the recreated activity's token to its callbacks.
package compat;

public final class RecreateTask implements Runnable {
    public final ActivityRecreator.LifecycleCallbacks callbacks;
    public final Object token;

    public RecreateTask(ActivityRecreator.LifecycleCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.token = token;
    }
}
