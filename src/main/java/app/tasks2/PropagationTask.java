/*
 * Serves two roles, depending on which constructor was used. As a Consumer it renders a payload on
 * the given Renderer, using the stored config value and layer key. As a suspendable task it
 * registers a cancel action with the callback's canceller. It then launches a coroutine in the
 * stored context and start mode, which runs the action for that callback.
 */
package app.tasks2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;


import media.Layer;
import media.Payload;
import media.Renderer;

import util.Consumer;

import concurrent.Canceller;
import concurrent.Suspendable;

import app.tasks.TaskRunnable;

public final class PropagationTask implements Suspendable.Task, Consumer {
    public final Object first;
    public final Object second;
    public final Object third;

    public PropagationTask(CoroutineContext coroutineScope, CoroutineStart playable, Function2 action) {
        this.first = coroutineScope;
        this.second = playable;
        this.third = (Function2) action;
    }

    @Override
    public void accept(Object obj) {
        Renderer.Config config = (Renderer.Config) this.first;
        Layer.Key key = (Layer.Key) this.second;
        Payload payload = (Payload) this.third;
        ((Renderer) obj).render(config.value, key, payload);
    }

    @Override
    public Object start(Suspendable.Callback callback) {
        CoroutineContext owner = (CoroutineContext) this.first;
        CoroutineStart scope = (CoroutineStart) this.second;
        Function2 action = (Function2) this.third;
        // The cancel action works on the Job kept in the owner, if it has one.
        Job targets = owner.get(Job.Key);
        // targets is null when the context holds no Job.
        TaskRunnable canceller = new TaskRunnable(2, targets);
        Canceller canceller2 = callback.canceller;
        // When the callback has no canceller, no cancel action is registered.
        if (canceller2 != null) {
            CollectionsJvm collectionsJvm = CollectionsJvm.INSTANCE;
            canceller2.register(canceller, collectionsJvm);
        }
        // The returned value is the Job of the launched coroutine.
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(owner), EmptyCoroutineContext.INSTANCE, scope, new FutureLaunchContinuation((Function2) action, callback, null));
    }

    /**
     * Builds the Consumer form, whose config, key and payload are used by accept.
     */
    public PropagationTask(Renderer.Config config, Layer.Key key, Payload payload) {
        this.first = config;
        this.second = key;
        this.third = payload;
    }
}
