// Stand-in for the webview plugin's helper that hands a result to a pigeon completion callback.
package Q2

object m_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun l(name: String, callback: Any?, result: Result<Any?>) {
        (callback as (Result<Any?>) -> Unit)(result)
    }
}
