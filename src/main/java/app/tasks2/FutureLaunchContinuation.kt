package app.tasks2

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import s.b_2

// Runs the block and completes the completer with its result, a cancellation or the failure.
suspend fun <T> FutureLaunchContinuation(
    receiver: CoroutineScope,
    function: suspend CoroutineScope.() -> T,
    deferred: b_2.a_2<T>,
) {
    // The completer gets the block's value only when the block returns normally; cancellation and
    // other failures are handled separately below.
    try {
        deferred.a(receiver.function())
    } catch (e: CancellationException) {
        // The flag is set before propagating, so it stays set even when cancelling the linked
        // future fails.
        deferred.d = true
        val futureToPropagateTo = deferred.b

        // References are cleared only after the linked future accepts cancellation; otherwise they
        // are kept.
        if (futureToPropagateTo != null && futureToPropagateTo.d.cancel(true)) {
            deferred.a = null
            deferred.b = null
            deferred.c = null
        }
    } catch (throwable: Throwable) {
        deferred.b(throwable)
    }
}

// The coroutine block that PropagationTask launches: it runs the function above in the coroutine's scope.
class FutureLaunchContinuation<T>(
    private val function: suspend CoroutineScope.() -> T,
    private val deferred: b_2.a_2<T>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) = FutureLaunchContinuation(receiver, function, deferred)
}
