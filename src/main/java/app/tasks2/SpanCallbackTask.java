/*
 * Bundles three objects that each interface method uses differently. As a span-finished callback
 * it passes a tracer, a callback and a reference to SentryTracer. As an ANR listener it passes an
 * integration, scopes and options to AnrIntegration. As a suspendable task, start reads label as
 * the executor, reference as a String and timeMillis as the block.
 */
package app.tasks2;

import io.sentry.IScopes;
import io.sentry.SentryTracer;
import io.sentry.Span;
import io.sentry.SpanFinishedCallback;
import io.sentry.android.core.ANRWatchDog;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.ApplicationNotResponding;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import concurrent.Canceller;
import concurrent.Suspendable;

import kotlin.jvm.functions.Function0;

public final class SpanCallbackTask implements Suspendable.Task, SpanFinishedCallback, ANRWatchDog.ANRListener {
    public final Object label;
    public final Object reference;
    public final Object timeMillis;

    public SpanCallbackTask(Object label, Object reference, Object timeMillis) {
        this.label = label;
        this.reference = reference;
        this.timeMillis = timeMillis;
    }

    @Override
    public Object start(Suspendable.Callback callback) {
        Executor executor = (Executor) this.label;
        String result = (String) this.reference;
        Function0 block = (Function0) this.timeMillis;
        AtomicBoolean cancelled = new AtomicBoolean(false);
        // The kind 0 UiDispatchTask sets the flag on cancellation, and the CallbackRunnable checks
        // that flag before invoking the block.
        UiDispatchTask timeout = new UiDispatchTask(0, cancelled);
        Canceller canceller = callback.canceller;
        if (canceller != null) {
            CollectionsJvm collectionsJvm = CollectionsJvm.INSTANCE;
            canceller.register(timeout, collectionsJvm);
        }
        executor.execute(new CallbackRunnable(cancelled, callback, block, 0));
        // Returns the stored String at once; the block's value reaches the callback separately.
        return result;
    }

    @Override
    public void execute(Span span) {
        SentryTracer.f((SentryTracer) this.label, (SpanFinishedCallback) this.reference, (AtomicReference) this.timeMillis, span);
    }

    @Override
    public void onAppNotResponding(ApplicationNotResponding error) {
        AnrIntegration.c((AnrIntegration) this.label, (IScopes) this.reference, (SentryAndroidOptions) this.timeMillis, error);
    }
}
