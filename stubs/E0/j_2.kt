// Stand-in for the webview plugin's helper that fails a pigeon completion callback with an error.
package E0

object j_2 {
    @JvmStatic
    fun g(error: Throwable, className: String, callback: (Result<Unit>) -> Unit) {
        Q2.m_2.l(className, callback, Result.failure(error))
    }
}
