/*
 * Runs one deferred action chosen by the kind number fixed at construction, casting the stored
 * target to the type that branch expects, so a mismatched target throws ClassCastException. Kinds
 * 0 and 1 signal the start of a host task or queue task, kind 2 settles the process lifecycle's
 * delayed pause and stop, and any unlisted kind quits a HandlerThread.
 */
package app.tasks;

import android.os.HandlerThread;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.sentry.android.replay.ReplayIntegration;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((WorkerHost.HostTask) target).outer.listener.onStarted();
                return;
            case 1:
                ((TaskQueue.QueueTask) target).start();
                return;
            case 2:
                // Delayed pause/stop dispatch for the process lifecycle.
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) target;
                int resumed = processLifecycleOwner.resumedCounter;
                LifecycleRegistry registry = processLifecycleOwner.registry;
                // Pause is sent only when the resumed count is zero, and pauseSent records it for
                // the stop check below.
                if (resumed == 0) {
                    processLifecycleOwner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // Stop also needs a recorded pause, so ON_STOP always follows ON_PAUSE.
                if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.stopSent = true;
                    return;
                }
                return;
            case 3:
                ((FlutterRenderer.c_2) target).getClass();
                return;
            case 4:
                ReplayIntegration.c((ReplayIntegration) target);
                return;
            default:
                ((HandlerThread) target).quit();
                return;
        }
    }
}
