// Stand-in for the error reporter's canvas screenshot strategy.
package io.sentry.android.replay.screenshot;

public class CanvasStrategy {
    public int calls;

    public static void a(CanvasStrategy strategy) {
        strategy.calls++;
    }
}
