// Stand-in for the lifecycle library's registry that tracks a lifecycle's state.
package androidx.lifecycle;

public class LifecycleRegistry {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    /**
     * Jumps straight to the target state with no observer dispatch or main-thread check, unlike
     * the library's registry.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        state = event.getTargetState();
    }
}
