// Stand-in for the runtime helper that makes a failed Result from an error.
package S2

object g_2 {
    @JvmField
    var last: Throwable? = null

    @JvmStatic
    fun a(error: Throwable): Result<Unit> = Result.failure<Unit>(error).also { last = error }
}
