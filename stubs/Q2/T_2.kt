// Stand-in for the webview plugin's reply wrapper: a completion callback that answers a Dart message.
package Q2

import io.flutter.plugin.common.BasicMessageChannel

open class T_2(@JvmField val reply: BasicMessageChannel.Reply, @JvmField val n: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        val error = result.exceptionOrNull()
        reply.d(
            when (error) {
                null -> listOf(null)
                is a_2 -> listOf(error.c, error.d, error.e)
                else -> L2.a_2.a(error)
            }
        )
    }
}
