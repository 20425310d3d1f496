/*
 * Checks futures built from coroutines, submitted tasks and callback tasks, plus job request
 * builders. later only queues runnables, so the test decides when that work runs, while
 * CollectionsJvm runs work at once. failure unwraps the ExecutionException thrown by get to its
 * cause.
 */
package app.tasks2

import androidx.lifecycle.q_2
import concurrent.Suspendable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import s.b_2
import support.Tracer
import trace.Tracing

class FuturesTest {
    private val queued = ArrayList<Runnable>()
    private val later = Executor { queued.add(it) }

    private fun failure(future: b_2.d_2<*>) = assertThrows(ExecutionException::class.java) { future.d.get() }.cause!!

    @Test
    fun launchFutureCompletesFailsAndCancelsBothWays() {
        assertEquals(42, launchFuture(Dispatchers.Unconfined) { 42 }.d.get())
        // A thrown exception fails the future and reaches get as the cause.
        assertEquals("bad", failure(launchFuture(Dispatchers.Unconfined) { throw IllegalStateException("bad") }).message)

        val job = Job()
        val running = launchFuture(job + Dispatchers.Unconfined) { awaitCancellation() }
        assertFalse(job.isCancelled)
        // Cancelling the future also cancels the coroutine's Job.
        assertTrue(running.d.cancel(true))
        assertTrue(job.isCancelled)

        // A CancellationException thrown by the block leaves the future cancelled, not failed.
        assertTrue(launchFuture(Dispatchers.Unconfined) { throw CancellationException("stop") }.d.isCancelled)
    }

    @Test
    fun submittedTaskPostsItsOutcomeBeforeCompleting() {
        lateinit var future: b_2.d_2<Any?>
        val doneWhenPosted = ArrayList<Boolean>()
        val state = object : q_2() {
            override fun b(value: Any?) {
                // Records whether the future was already done when the outcome was posted; false
                // shows that posting happens first.
                doneWhenPosted.add(future.d.isDone)
                super.b(value)
            }
        }
        val tracer = Tracer()
        Tracing.enabled = true
        try {
            future = b_2.a(TaskSubmitter(later, tracer, "work", { }, state))
            // The task was only queued; it runs here, when the test takes it from queued.
            queued.removeAt(0).run()
        } finally {
            Tracing.enabled = false
        }
        assertSame(Outcome.SUCCESS, future.d.get())
        assertSame(Outcome.SUCCESS, state.value)
        assertEquals(listOf(false), doneWhenPosted)
        // With tracing on, one section named work begins and ends.
        assertEquals(listOf("work"), tracer.begun)
        assertEquals(1, tracer.ended)

        val error = IllegalStateException("broken")
        // Tracing is off now, so the failing run adds no section, and the same error object
        // reaches both the future and the Failure.
        future = b_2.a(TaskSubmitter(CollectionsJvm, tracer, "fail", { throw error }, state))
        assertSame(error, failure(future))
        assertSame(error, (state.value as Outcome.State.Failure).cause)
        assertEquals(listOf("work"), tracer.begun)
    }

    @Test
    fun callbackTasksCompleteWithTheBlockUnlessCancelledFirst() {
        assertEquals(7, b_2.a(ScopeCallbackTask(CollectionsJvm, { 7 })).d.get())
        assertEquals(5, b_2.a(SpanCallbackTask(CollectionsJvm, "span", { 5 })).d.get())
        // start hands back the span name.
        assertEquals("span", SpanCallbackTask(later, "span", { 5 }).start(Suspendable.Callback()))

        var ran = 0
        b_2.a(ScopeCallbackTask(later, { ran++ })).d.cancel(true)
        b_2.a(SpanCallbackTask(later, "span", { ran++ })).d.cancel(true)
        // Both futures were cancelled before their queued work ran, so neither block runs.
        queued.forEach { it.run() }
        assertEquals(0, ran)
    }

    @Test
    fun expeditedWorkFailsItsFuture() {
        // CallbackAdapter(0) fails at once with the expedited-work IllegalStateException.
        val error = failure(b_2.a(CallbackAdapter(0)))
        assertTrue(error is IllegalStateException)
        assertTrue(error.message!!.startsWith("Expedited WorkRequests require a ListenableWorker"))
    }

    @Test
    fun idleJobRequestsKeepTheBuilderAndRejectBackoff() {
        val builder = IdleJobRequest.Builder(FuturesTest::class.java)
        val request = builder.build()
        assertTrue(request is IdleJobRequest)
        // The request holds the builder's own id, spec and tags objects.
        assertSame(builder.id, request.id)
        assertSame(builder.spec, request.spec)
        assertSame(builder.tags, request.tags)
        builder.backoffCriteriaSet = true
        // Backoff alone is accepted; build throws only once requiresDeviceIdle is also set.
        builder.build()
        builder.spec.constraints.requiresDeviceIdle = true
        assertThrows(IllegalArgumentException::class.java) { builder.build() }
        // The no-argument Builder throws NullPointerException.
        assertThrows(NullPointerException::class.java) { IdleJobRequest.Builder() }
    }
}
