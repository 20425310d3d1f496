package app.tasks2;

import kotlin.jvm.functions.Function2;

import coroutines.Builders;
import coroutines.CallbackHolder;
import coroutines.Contexts;
import coroutines.Scope;

import context.Owner;

import actions.Action;

import media.Layer;
import media.Payload;
import media.Renderer;

import util.Consumer;

import concurrent.Canceller;
import concurrent.Suspendable;

import app.tasks.TaskRunnable;

/**
 * The type plays two roles, fixed by the constructor. As a Consumer it holds config, key and
 * payload. As a task it holds the owner, scope and action.
 */
public final class PropagationTask implements Suspendable.Task, Consumer {
    public final Object first;
    public final Object second;
    public final Object third;

    public PropagationTask(Owner coroutineScope, Scope playable, Function2 action) {
        this.first = coroutineScope;
        this.second = playable;
        this.third = (Action) action;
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
        Owner owner = (Owner) this.first;
        Scope scope = (Scope) this.second;
        Action action = (Action) this.third;
        // The cancel action works on the holder kept in the owner, which is created on first use.
        CallbackHolder targets = owner.getOrCreate(CallbackHolder.Key.generation);
        TaskRunnable canceller = new TaskRunnable(2, targets);
        Canceller canceller2 = callback.canceller;
        if (canceller2 != null) {
            CollectionsJvm collectionsJvm = CollectionsJvm.INSTANCE;
            canceller2.register(canceller, collectionsJvm);
        }
        // The action runs in a coroutine launched in the owner's context. The continuation reports
        // its result to the callback.
        return Builders.launch(Contexts.of(owner), null, scope, new FutureLaunchContinuation((Function2) action, callback, null), 1);
    }

    public PropagationTask(Renderer.Config config, Layer.Key key, Payload payload) {
        this.first = config;
        this.second = key;
        this.third = payload;
    }
}
