/*
 * Starts a suspendable task by posting a kind 0 DispatchTask to the executor. That task runs the
 * block under a trace section labelled with name and reports to both the q_2 callback and the
 * completion.
 */
package app.tasks2;

import concurrent.Suspendable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import support.Tracer;

import java.util.concurrent.Executor;

public final class TaskSubmitter implements Suspendable.Task {
    public final Executor executor;
    public final Tracer tracer;
    public final String name;
    public final Function0 block;
    public final androidx.lifecycle.q_2 callback;

    public TaskSubmitter(Executor executor, Tracer tracer, String str, Function0 block, androidx.lifecycle.q_2 callback) {
        this.executor = executor;
        this.tracer = tracer;
        this.name = str;
        this.block = block;
        this.callback = callback;
    }

    @Override
    public final Object start(Suspendable.Callback completion) {
        DispatchTask runnable = new DispatchTask(this.tracer, this.name, this.block, this.callback, completion);
        this.executor.execute(runnable);
        // Returns Unit at once, and the outcome arrives later through completion.
        return Unit.INSTANCE;
    }
}
