// Stand-in for the work plugin's host API: an in-memory registry of scheduled work by unique name.
package r2

import dev.fluttercommunity.workmanager.pigeon.PeriodicTaskRequest

class u_2 {
    @JvmField val work = LinkedHashMap<String, Any>()

    fun d(request: PeriodicTaskRequest, callback: (Result<Unit>) -> Unit) {
        work[request.uniqueName] = request
        callback(Result.success(Unit))
    }

    fun e(request: l_2, callback: (Result<Unit>) -> Unit) {
        work[request.uniqueName] = request
        callback(Result.success(Unit))
    }

    fun g(name: String, callback: (Result<Unit>) -> Unit) {
        work.remove(name)
        callback(Result.success(Unit))
    }
}
