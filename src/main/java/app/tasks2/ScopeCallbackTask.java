/*
 * Holds two objects whose meaning depends on which interface method is called. For accept they are
 * a Sentry scope and options, for run an activity lifecycle integration and a transaction, and for
 * start an executor and a block. start runs the block on the executor through a kind 0
 * CallbackRunnable. Cancellation sets a shared flag that the runnable checks before the block
 * begins.
 */
package app.tasks2;

import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.SentryOptions;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.util.TracingUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import concurrent.Canceller;
import concurrent.Suspendable;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ScopeCallbackTask implements Suspendable.Task, ScopeCallback, Scope.IWithPropagationContext {
    public final Object owner;
    public final Object body;

    public ScopeCallbackTask(Object owner, Object body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void accept(PropagationContext propagationContext) {
        TracingUtils.d((IScope) this.owner, (SentryOptions) this.body, propagationContext);
    }

    @Override
    public Object start(Suspendable.Callback callback) {
        Executor executor = (Executor) this.owner;
        Lambda block = (Lambda) this.body;
        // The flag starts false; a kind 0 UiDispatchTask sets it when the canceller fires, which
        // skips a block that has not started yet.
        AtomicBoolean cancelled = new AtomicBoolean(false);
        UiDispatchTask timeout = new UiDispatchTask(0, cancelled);
        Canceller canceller = callback.canceller;
        if (canceller != null) {
            CollectionsJvm collectionsJvm = CollectionsJvm.INSTANCE;
            canceller.register(timeout, collectionsJvm);
        }
        executor.execute(new CallbackRunnable(cancelled, callback, (Function0) block));
        // Unit is returned at once, and the block's result reaches the callback later from the
        // executor thread.
        return Unit.INSTANCE;
    }

    @Override
    public void run(IScope iScope) {
        ActivityLifecycleIntegration.f((ActivityLifecycleIntegration) this.owner, (ITransaction) this.body, iScope);
    }

    public ScopeCallbackTask(Executor executor, Function0 block) {
        this.owner = executor;
        this.body = (Lambda) block;
    }
}
