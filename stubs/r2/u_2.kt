// Stand-in for the work plugin's host API: an in-memory registry of work by unique name, answering from the main looper.
package r2

import android.os.Handler
import android.os.Looper
import dev.fluttercommunity.workmanager.pigeon.PeriodicTaskRequest

class u_2 {
    @JvmField val work = LinkedHashMap<String, Any>()
    private val main = Handler(Looper.getMainLooper())

    fun d(request: PeriodicTaskRequest, callback: (Result<Unit>) -> Unit) {
        work[request.uniqueName] = request
        main.post { callback(Result.success(Unit)) }
    }

    fun e(request: l_2, callback: (Result<Unit>) -> Unit) {
        work[request.uniqueName] = request
        main.post { callback(Result.success(Unit)) }
    }

    fun g(name: String, callback: (Result<Unit>) -> Unit) {
        work.remove(name)
        main.post { callback(Result.success(Unit)) }
    }
}
