/*
 * Gathers many unrelated callback interfaces into one class. Most entry points switch on kind and
 * cast target to the type that kind expects, so a kind and target built together must match or the
 * cast throws ClassCastException. Host API messages arrive in e, which takes arguments from a
 * positional list, makes one platform or plugin call and replies with a one-element success list
 * or a three-element error list. Replies to Dart-side instance creation arrive in d and are turned
 * into an error for a stored callback. The remaining overrides pass target straight to Sentry or
 * listener helpers.
 */
package app.channel

import android.content.Context
import android.net.http.SslCertificate
import android.util.Log
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.WebStorage
import io.flutter.plugin.common.BasicMessageChannel
import io.sentry.ILogger
import io.sentry.IScope
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.android.core.cache.AndroidEnvelopeCache
import io.sentry.android.core.internal.util.AndroidRuntimeManager
import io.sentry.android.replay.ReplayIntegration
import io.sentry.util.HintUtils
import io.sentry.util.TracingUtils
import io.sentry.util.runtime.IRuntimeManager
import java.io.File

// One callback object shared by several channels, listeners and Sentry hooks;
// `kind` selects what each entry point does.
class PigeonCallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) :
    BasicMessageChannel.MessageHandler,
    BasicMessageChannel.Reply,
    c0.n_2.a_2,
    IRuntimeManager.IRuntimeManagerCallback<Any?>,
    ScopeCallback,
    HintUtils.SentryHintFallback,
    Scope.IWithPropagationContext {

    /**
     * Fixes kind at 18, which no branch names, so invoke takes its else branch, and that branch
     * expects target to be a g0.g_2 as passed here.
     */
    constructor(eventTime: h0.b_2.a_2, target: g0.g_2) : this(18, target)

    /**
     * Hands target, cast to IScope, and the propagation context to TracingUtils.b; kind is not
     * consulted.
     */
    override fun accept(context: PropagationContext) {
        TracingUtils.b(target as IScope, context)
    }

    // A reply list with more than one element carries an error (code, message, details).
    override fun d(response: Any?) {
        // Kinds 3, 7, 10 and 12 each have a branch naming their own channel, and every other kind
        // falls to the else branch, so the kind must match the type of target.
        when (kind) {
            // The response comes from a channel call for ClientCertRequest, as the channel name in
            // the error text shows.
            3 -> {
                // target must be a Q2.i_2 here, and its d field is the callback that receives any
                // error.
                val callback = (target as Q2.i_2).d
                // A response that is not a list means the channel could not be reached at all,
                // which is reported as channel-error.
                if (response is List<*>) {
                    // A list of size one or less counts as success and nothing is reported, while
                    // a longer list is read as code, message and details in that order.
                    if (response.size > 1) {
                        // For example, ["E", "failed", null] becomes Q2.a_2("E", "failed", null),
                        // which goes to E0.j_2.g with the tag ClientCertRequest.
                        val code = response[0] as String
                        val message = response[1] as String
                        val details = response[2] as String?
                        E0.j_2.g(Q2.a_2(code, message, details), "ClientCertRequest", callback)
                    }
                } else {
                    // The fixed channel-error code goes with the full channel name, an empty
                    // details string and the class tag.
                    app.tasks2.CallbackAdapter.reportError(
                        callback, "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.pigeon_newInstance'.",
                        "", "ClientCertRequest"
                    )
                }
            }
            // Same flow as kind 3, with PermissionRequest as the tag and in the channel name.
            7 -> {
                val callback = (target as Q2.i_2).d
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val message = response[1] as String
                        val details = response[2] as String?
                        E0.j_2.g(Q2.a_2(code, message, details), "PermissionRequest", callback)
                    }
                } else {
                    app.tasks2.CallbackAdapter.reportError(
                        callback, "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PermissionRequest.pigeon_newInstance'.",
                        "", "PermissionRequest"
                    )
                }
            }
            // Same flow, except that target is a Q2.k_2 and the tag is View.
            10 -> {
                val callback = (target as Q2.k_2).d
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val message = response[1] as String
                        val details = response[2] as String?
                        E0.j_2.g(Q2.a_2(code, message, details), "View", callback)
                    }
                } else {
                    app.tasks2.CallbackAdapter.reportError(
                        callback, "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.View.pigeon_newInstance'.",
                        "", "View"
                    )
                }
            }
            // Same flow, except that target is a Q2.l_2 and the tag is WebSettings.
            12 -> {
                val callback = (target as Q2.l_2).d
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val message = response[1] as String
                        val details = response[2] as String?
                        E0.j_2.g(Q2.a_2(code, message, details), "WebSettings", callback)
                    }
                } else {
                    app.tasks2.CallbackAdapter.reportError(
                        callback, "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebSettings.pigeon_newInstance'.",
                        "", "WebSettings"
                    )
                }
            }
            else -> {
                // Every kind without its own branch, including 18 from the secondary constructor,
                // expects a Q2.j_2 target and reports as WebViewClient.
                val callback = (target as Q2.j_2).d
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val message = response[1] as String
                        val details = response[2] as String?
                        E0.j_2.g(Q2.a_2(code, message, details), "WebViewClient", callback)
                    }
                } else {
                    app.tasks2.CallbackAdapter.reportError(
                        callback, "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'.",
                        "", "WebViewClient"
                    )
                }
            }
        }
    }

    /**
     * Handles incoming host API messages. A reply is built as listOf(result) on success, or as a
     * three-element error list on failure, and passed to `callback` before returning. The else
     * branch is the exception: it hands `callback` on and replies later.
     */
    override fun e(message: Any?, callback: BasicMessageChannel.Reply) {
        // Each numbered branch builds its whole reply before calling callback.d exactly once, so
        // Dart sees one reply per message.
        when (kind) {
            0 -> {
                // The list starts empty, and on success the path goes in at index 0, giving a
                // one-element reply.
                var wrapped = ArrayList<Any?>()
                try {
                    val context = (target as L2.g_2).h
                    // Android's getDir creates or opens a private directory whose name is prefixed
                    // with app_, here app_flutter under the app's data directory.
                    var internalFlutterDir: File? = context.getDir("flutter", Context.MODE_PRIVATE)
                    // If getDir yields null, the same app_flutter path is built by hand from
                    // dataDir.
                    if (internalFlutterDir == null) {
                        internalFlutterDir = File(context.dataDir.path, "app_flutter")
                    }
                    wrapped.add(0, internalFlutterDir.path)
                }
                catch (exception: Throwable) {
                    // Any failure replaces the reply with the list that L2.a_2.a builds from the
                    // exception.
                    wrapped = L2.a_2.a(exception)
                }
                callback.d(wrapped)
            }
            1 -> {
                var wrapped = ArrayList<Any?>()
                // Index 0 is the key and index 1 the list of values, and both may be null; these
                // casts run before the try, so a malformed message throws out of e rather than
                // becoming an error reply.
                val args = message as ArrayList<*>
                val keyArg = args[0] as String?
                val valuesArg = args[1] as List<*>?
                try {
                    val preferences = target as M2.a_2
                    // The stored string is the fixed prefix followed by the value that
                    // preferences.i.a makes from the list, and the reply holds whatever commit
                    // returns.
                    wrapped.add(
                        0,
                        preferences.h.edit()
                            .putString(keyArg, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + preferences.i.a(valuesArg))
                            .commit()
                    )
                }
                catch (exception: Throwable) {
                    // Failures are shaped by M2.b_2.a instead of the inline three-element form the
                    // later branches use.
                    wrapped = M2.b_2.a(exception)
                }
                callback.d(wrapped)
            }
            2 -> {
                // Using run lets the result of the try or the catch become one immutable reply
                // value.
                val wrapped: List<Any?> = run {
                    var wrapped: List<Any?>
                    val args = message as List<Any?>
                    val configArg = args[0] as N2.e_2
                    try {
                        // On success the reply is a one-element list holding what N2.L_2.b returns
                        // for the config.
                        wrapped = listOf((target as N2.L_2).b(configArg))
                    }
                    catch (exception: Throwable) {
                        // N2.h_2 is reported as its own code, message and details.
                        if (exception is N2.h_2) {
                            wrapped = listOf(exception.c, exception.d, exception.e)
                        } else {
                            // Any other throwable becomes its simple class name, its toString, and
                            // text with the cause and stack trace, for example
                            // ["IllegalStateException", "java.lang.IllegalStateException: x",
                            // "Cause: null, Stacktrace: ..."].
                            wrapped = listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                        }
                    }

                    wrapped
                }
                callback.d(wrapped)
            }
            4 -> {
                val wrapped: List<Any?> = run {
                    var wrapped: List<Any?>
                    val args = message as List<Any?>
                    // The arguments are in order: the CookieManager instance to act on, then the
                    // URL, then the cookie value.
                    val pigeonInstanceArg = args[0] as CookieManager
                    val urlArg = args[1] as String
                    val valueArg = args[2] as String
                    try {
                        pigeonInstanceArg.setCookie(urlArg, valueArg)
                        // A call with no result replies with listOf(null), a single null element,
                        // so a length of one still means success.
                        wrapped = listOf(null)
                    }
                    catch (exception: Throwable) {
                        // Q2.a_2 errors keep their own fields c, d and e as code, message and
                        // details.
                        if (exception is Q2.a_2) {
                            wrapped = listOf(exception.c, exception.d, exception.e)
                        } else {
                            wrapped = listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                        }
                    }

                    wrapped
                }
                callback.d(wrapped)
            }
            5 -> {
                val wrapped: List<Any?> = run {
                    var wrapped: List<Any?>
                    val args = message as List<Any?>
                    // identifierArg must arrive as a Long, and the cast fails for any other
                    // numeric type.
                    val identifierArg = args[0] as Long
                    try {
                        // api.a must be a Q2.E0_2, and its b.a receives the identifier and a
                        // Q2.A_2.a_2 built from api.
                        val api = target as Q2.A_2
                        (api.a as Q2.E0_2).b.a(identifierArg, Q2.A_2.a_2(api))
                        wrapped = listOf(null)
                    }
                    catch (exception: Throwable) {
                        if (exception is Q2.a_2) {
                            wrapped = listOf(exception.c, exception.d, exception.e)
                        } else {
                            wrapped = listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                        }
                    }

                    wrapped
                }
                callback.d(wrapped)
            }
            6 -> {
                val wrapped: List<Any?> = run {
                    var wrapped: List<Any?>
                    val args = message as List<Any?>
                    // The order is callback, origin, allow, retain, which matches the parameters
                    // of GeolocationPermissions.Callback.invoke.
                    val callbackArg = args[0] as GeolocationPermissions.Callback
                    val originArg = args[1] as String
                    val allowArg = args[2] as Boolean
                    val retainArg = args[3] as Boolean
                    try {
                        // The answer goes straight to the WebView's pending geolocation prompt for
                        // that origin.
                        callbackArg.invoke(originArg, allowArg, retainArg)
                        wrapped = listOf(null)
                    }
                    catch (exception: Throwable) {
                        if (exception is Q2.a_2) {
                            wrapped = listOf(exception.c, exception.d, exception.e)
                        } else {
                            wrapped = listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                        }
                    }

                    wrapped
                }
                callback.d(wrapped)
            }
            8 -> {
                val wrapped: List<Any?> = run {
                    var wrapped: List<Any?>
                    val args = message as List<Any?>
                    val certificateArg = args[0] as SslCertificate
                    try {
                        // validNotAfterDate may be null, and then the reply holds null instead of
                        // epoch milliseconds.
                        val validNotAfterDate = certificateArg.validNotAfterDate
                        wrapped = listOf(validNotAfterDate?.time)
                    }
                    catch (exception: Throwable) {
                        if (exception is Q2.a_2) {
                            wrapped = listOf(exception.c, exception.d, exception.e)
                        } else {
                            wrapped = listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                        }
                    }

                    wrapped
                }
                callback.d(wrapped)
            }
            9 -> {
                val wrapped: List<Any?> = run {
                    var wrapped: List<Any?>
                    val args = message as List<Any?>
                    val nameArg = args[0] as SslCertificate.DName
                    try {
                        // The reply holds the organizational unit component of the certificate's
                        // distinguished name.
                        wrapped = listOf(nameArg.uName)
                    }
                    catch (exception: Throwable) {
                        if (exception is Q2.a_2) {
                            wrapped = listOf(exception.c, exception.d, exception.e)
                        } else {
                            wrapped = listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                        }
                    }

                    wrapped
                }
                callback.d(wrapped)
            }
            11 -> {
                val wrapped: List<Any?> = run {
                    var wrapped: List<Any?>
                    val args = message as List<Any?>
                    val pigeonInstanceArg = args[0] as Q2.O0_2.b_2
                    val enabledArg = args[1] as Boolean
                    try {
                        // This only sets field e on the instance passed in, and no platform call
                        // is made.
                        pigeonInstanceArg.e = enabledArg
                        wrapped = listOf(null)
                    }
                    catch (exception: Throwable) {
                        if (exception is Q2.a_2) {
                            wrapped = listOf(exception.c, exception.d, exception.e)
                        } else {
                            wrapped = listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                        }
                    }

                    wrapped
                }
                callback.d(wrapped)
            }
            13 -> {
                // target is cast before the run block, so a mismatched target throws out of e
                // instead of producing an error reply.
                val api = target as Q2.s0_2
                val wrapped: List<Any?> = run {
                    var wrapped: List<Any?>
                    val args = message as List<Any?>
                    val identifierArg = args[0] as Long
                    try {
                        // Whatever identifier is given, it is paired with the same process-wide
                        // WebStorage instance.
                        api.a.b.a(identifierArg, WebStorage.getInstance())
                        wrapped = listOf(null)
                    }
                    catch (exception: Throwable) {
                        if (exception is Q2.a_2) {
                            wrapped = listOf(exception.c, exception.d, exception.e)
                        } else {
                            wrapped = listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                        }
                    }

                    wrapped
                }
                callback.d(wrapped)
            }
            else -> {
                // Unlike the numbered branches, this one sends no reply itself; the reply is left
                // to whatever api.g does with the wrapped callback.
                val api = target as r2.u_2
                val args = message as List<Any?>
                val originArg = args[0] as String
                // The callback is wrapped in r2.q_2 with the value 1 before api.g receives it,
                // along with the origin.
                api.g(originArg, r2.q_2(callback, 1))
            }
        }
    }

    /**
     * Kind 16 passes target's L field to X, kind 17 passes target itself to v, and any other kind
     * passes target to b of an h0.b_2 listener.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            16 -> {
                val request = target as g0.G_2
                (listener as Z.w_2.b_2).X(request.L)
            }
            17 -> {
                val request = target as b0.b_2
                (listener as Z.w_2.b_2).v(request)
            }
            else -> {
                // Kind 18 from the secondary constructor arrives here with its g0.g_2 target.
                val request = target as g0.g_2
                (listener as h0.b_2).b(request)
            }
        }
    }

    /**
     * Kind 19 treats target as a File for AndroidEnvelopeCache.g, and every other kind treats it
     * as a Runnable for AndroidRuntimeManager.a; the result becomes the callback's return value.
     */
    override fun run(): Any? =
        when (kind) {
            19 -> AndroidEnvelopeCache.g(target as File)
            else -> AndroidRuntimeManager.a(target as Runnable)
        }

    /**
     * Hands event and its class to HintUtils.a with target as the ILogger, ignoring kind.
     */
    override fun accept(event: Any?, klass: Class<*>?) {
        HintUtils.a(target as ILogger, event, klass)
    }

    /**
     * Passes the scope to ReplayIntegration.a along with target, which must be a g3.s_2; kind is
     * ignored.
     */
    override fun run(scope: IScope) {
        ReplayIntegration.a(target as g3.s_2, scope)
    }
}
