/*
 * Hands function, context and the default start mode to PropagationTask and wraps that task as a
 * future through b_2.a.
 */
package app.tasks2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import s.b_2

public fun launchFuture(
    context: CoroutineContext,
    function: suspend CoroutineScope.() -> Any?,
): b_2.d_2<Any?> {
    return b_2.a(PropagationTask(context, CoroutineStart.DEFAULT, function as Function2<*, *, *>))
}
