/*
 * Serves Flutter message-channel traffic for a webview bridge, plus a few Sentry hooks, through
 * one class whose integer kind picks what each interface method does. Kind and target are fixed at
 * construction, so an instance fills a single role. d reads replies to pigeon_newInstance calls. e
 * decodes an argument list, runs one host operation and answers with a success or error envelope.
 * evaluate, invoke and run forward to Sentry or other helpers. The target must have the type that
 * the chosen kind casts it to, or a ClassCastException is thrown.
 */
package app.channel

import N2.L_2
import N2.h_2

import Q2.E0_2
import Q2.J_2
import Q2.K_2
import Q2.N_2
import Q2.O0_2

import android.net.http.SslCertificate
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler

import io.flutter.plugin.common.BasicMessageChannel
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.android.replay.capture.CaptureStrategy
import io.sentry.cache.PersistingScopeObserver
import io.sentry.flutter.SentryFlutterReplayRecorder
import io.sentry.util.LazyEvaluator

import java.io.File
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.util.ArrayList

// One callback object shared by several channel replies, channel message handlers and Sentry
// callbacks; `kind` selects which of them this instance performs.
class PigeonHandler(@JvmField val kind: Int, @JvmField val target: Any?) :
    BasicMessageChannel.MessageHandler,
    BasicMessageChannel.Reply,
    c0.n_2.a_2,
    ScopeCallback,
    LazyEvaluator.Evaluator<Any?>,
    w0.C_2.a_2 {

    /**
     * The source and value arguments are dropped and kind is fixed at 16, so such an instance
     * takes the fallback branch of d, e and invoke, and the SentryFlutterReplayRecorder branch of
     * run.
     */
    constructor(source: h0.b_2.a_2, target: Any?, value: Long) : this(16, target)

    // Reply of a pigeon_newInstance call: a list of more than one element carries an error.
    override fun d(message: Any?) {
        // Each branch reads the callback from its target's d field. Then it sorts the reply by
        // shape. A list of one element, the success envelope, causes no call, and so does an empty
        // list. A longer list is treated as an error. Anything that is not a list, null included,
        // is reported as a connection failure.
        when (kind) {
            5 -> {
                val callback = (target as Q2.l_2).d
                if (message is List<*>) {
                    if (message.size > 1) {
                        // The first three items of the reply become a Q2.a_2, which goes to
                        // E0.j_2.g together with the type name and the callback.
                        E0.j_2.g(
                            Q2.a_2(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?
                            ), "GeolocationPermissionsCallback", callback
                        )
                    }
                } else {
                    // The error passed on has code channel-error, a message naming the channel,
                    // empty details and the type name.
                    app.tasks2.CallbackAdapter.reportError(
                        callback,
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.GeolocationPermissionsCallback.pigeon_newInstance'.",
                        "",
                        "GeolocationPermissionsCallback"
                    )
                }
            }
            12 -> {
                val callback = (target as Q2.f_2).d
                if (message is List<*>) {
                    if (message.size > 1) {
                        E0.j_2.g(
                            Q2.a_2(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?
                            ), "WebResourceResponse", callback
                        )
                    }
                } else {
                    app.tasks2.CallbackAdapter.reportError(
                        callback,
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceResponse.pigeon_newInstance'.",
                        "",
                        "WebResourceResponse"
                    )
                }
            }
            13 -> {
                val callback = (target as Q2.g_2).d
                if (message is List<*>) {
                    if (message.size > 1) {
                        E0.j_2.g(
                            Q2.a_2(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?
                            ), "WebStorage", callback
                        )
                    }
                } else {
                    app.tasks2.CallbackAdapter.reportError(
                        callback,
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance'.",
                        "",
                        "WebStorage"
                    )
                }
            }
            else -> {
                // This branch runs for any kind other than 5, 12 and 13, including the 16 set by
                // the secondary constructor.
                val callback = (target as Q2.k_2).d
                if (message is List<*>) {
                    if (message.size > 1) {
                        E0.j_2.g(
                            Q2.a_2(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?
                            ), "X509Certificate", callback
                        )
                    }
                } else {
                    app.tasks2.CallbackAdapter.reportError(
                        callback,
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.",
                        "",
                        "X509Certificate"
                    )
                }
            }
        }
    }

    // Handles an incoming host API call and answers with [result] or [code, message, details].
    override fun e(message: Any?, reply: BasicMessageChannel.Reply) {
        // Success replies are a one-element list [result]. Failures are three elements: code,
        // message and details. Kinds 0 and 1 build their error lists through L2.a_2.a and M2.b_2.a
        // instead of the inline form used by the later kinds.
        when (kind) {
            0 -> {
                var wrapped: ArrayList<Any?> = ArrayList()
                try {
                    val context = (target as L2.g_2).h
                    val filesDir = context.filesDir
                    // When filesDir returns null, the path is built under dataDir. For example, a
                    // dataDir of /data/user/0/pkg gives /data/user/0/pkg/files.
                    wrapped.add(0, (filesDir ?: File(context.dataDir.path, "files")).path)
                } catch (exception: Throwable) {
                    wrapped = L2.a_2.a(exception)
                }
                reply.d(wrapped)
            }
            1 -> {
                var wrapped: ArrayList<Any?> = ArrayList()
                // These casts run before the try, so a malformed argument list throws here and no
                // reply is sent. Both key and value may be null.
                val args = message as ArrayList<*>
                val key = args[0] as String?
                val value = args[1] as String?
                try {
                    // The result is the Boolean returned by commit() on the editor that putString
                    // has filled.
                    wrapped.add(0, (target as M2.a_2).h.edit().putString(key, value).commit())
                } catch (exception: Throwable) {
                    wrapped = M2.b_2.a(exception)
                }
                reply.d(wrapped)
            }
            2 -> {
                // The argument cast sits outside the try, so only failures inside target's a are
                // turned into error replies.
                val creationOptions = (message as List<*>)[0] as N2.e_2
                val wrapped: List<*> = try {
                    listOf((target as L_2).a(creationOptions))
                } catch (exception: Throwable) {
                    // An h_2 failure is reported as its own code, message and details.
                    if (exception is h_2) {
                        listOf(exception.c, exception.d, exception.e)
                    } else {
                        // Any other throwable becomes its simple class name, its toString() and a
                        // cause-plus-stacktrace string. For example, IllegalStateException("x")
                        // gives the code IllegalStateException and the message
                        // java.lang.IllegalStateException: x.
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.d(wrapped)
            }
            3 -> {
                val certificate = (message as List<*>)[0] as Certificate
                val wrapped: List<*> = try {
                    val encoded: ByteArray = try {
                        certificate.encoded
                    } catch (e: CertificateEncodingException) {
                        // The checked encoding exception is wrapped so that the outer catch
                        // reports it through the generic triple, with code RuntimeException.
                        throw RuntimeException(e)
                    }
                    // The certificate's encoded form is returned as a single byte-array result.
                    listOf(encoded)
                } catch (exception: Throwable) {
                    // From this kind onward, the custom error type is Q2.a_2, the same type that d
                    // builds from error replies. Kind 2 checks for h_2 instead.
                    if (exception is Q2.a_2) {
                        listOf(exception.c, exception.d, exception.e)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.d(wrapped)
            }
            4 -> {
                // The identifier must arrive as a Long. An Integer in that slot would fail the
                // cast before the try.
                val identifier = (message as List<*>)[0] as Long
                val wrapped: List<*> = try {
                    ((target as Q2.u_2).a as E0_2).b.a(identifier, CookieManager.getInstance())
                    // listOf(null) is the success envelope for calls that return nothing.
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is Q2.a_2) {
                        listOf(exception.c, exception.d, exception.e)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.d(wrapped)
            }
            6 -> {
                val args = message as List<*>
                val identifier = args[0] as Long
                val value = args[1] as String
                val wrapped: List<*> = try {
                    // The manager is reached through target's a. The new J_2 pairs the received
                    // string with target itself, and it is passed to the manager with the
                    // identifier.
                    val manager = ((target as K_2).a as E0_2).b
                    val api = target as K_2
                    manager.a(identifier, J_2(value, api))
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is Q2.a_2) {
                        listOf(exception.c, exception.d, exception.e)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.d(wrapped)
            }
            7 -> {
                // The result is the DName returned by issuedTo, so the Dart side receives an
                // object rather than a string.
                val certificate = (message as List<*>)[0] as SslCertificate
                val wrapped: List<*> = try {
                    listOf(certificate.issuedTo)
                } catch (exception: Throwable) {
                    if (exception is Q2.a_2) {
                        listOf(exception.c, exception.d, exception.e)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.d(wrapped)
            }
            8 -> {
                val name = (message as List<*>)[0] as SslCertificate.DName
                val wrapped: List<*> = try {
                    // oName is the organization component of the distinguished name.
                    listOf(name.oName)
                } catch (exception: Throwable) {
                    if (exception is Q2.a_2) {
                        listOf(exception.c, exception.d, exception.e)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.d(wrapped)
            }
            9 -> {
                val handler = (message as List<*>)[0] as SslErrorHandler
                val wrapped: List<*> = try {
                    handler.proceed()
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is Q2.a_2) {
                        listOf(exception.c, exception.d, exception.e)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.d(wrapped)
            }
            10 -> {
                val args = message as List<*>
                val view = args[0] as View
                val mode = args[1] as N_2
                val wrapped: List<*> = try {
                    // The mapping depends on the declaration order of N_2. For example, ordinal 1
                    // becomes OVER_SCROLL_IF_CONTENT_SCROLLS. An ordinal with no case here leaves
                    // the view unchanged and still replies with success.
                    when (mode.ordinal) {
                        0 -> view.overScrollMode = View.OVER_SCROLL_ALWAYS
                        1 -> view.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
                        2 -> view.overScrollMode = View.OVER_SCROLL_NEVER
                        // The UNKNOWN mode has no native counterpart.
                        3 -> throw IllegalArgumentException("${N_2.UNKNOWN} doesn't represent a native value.")
                    }
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is Q2.a_2) {
                        listOf(exception.c, exception.d, exception.e)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.d(wrapped)
            }
            11 -> {
                val args = message as List<*>
                val client = args[0] as O0_2.b_2
                val enabled = args[1] as Boolean
                val wrapped: List<*> = try {
                    // The Boolean is stored straight into the client's d field, and the reply is
                    // the empty success envelope.
                    client.d = enabled
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is Q2.a_2) {
                        listOf(exception.c, exception.d, exception.e)
                    } else {
                        listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.d(wrapped)
            }
            else -> {
                // This branch runs for every kind without its own case here. It does not answer on
                // its own. The reply is wrapped in q2.a_2(1, reply) and handed to api.e together
                // with the decoded r2.l_2 request.
                val api = target as r2.u_2
                val request = (message as List<*>)[0] as r2.l_2
                api.e(request, q2.a_2(1, reply))
            }
        }
    }

    /**
     * This method ignores kind and passes target to the static PersistingScopeObserver.j.
     */
    override fun evaluate(): Any? {
        return PersistingScopeObserver.j(target as PersistingScopeObserver)
    }

    override fun invoke(o1: Any?) {
        // Kind 15 passes the o field of its g0.a0_2 target to E on the received Z.w_2.b_2. For
        // other kinds, the only work done is the cast of o1 to h0.b_2.
        when (kind) {
            15 -> {
                val state = target as g0.a0_2
                (o1 as Z.w_2.b_2).E(state.o)
            }
            else -> {
                (o1 as h0.b_2).javaClass
            }
        }
    }

    /**
     * Only kind 17 goes to CaptureStrategy. Every other kind, including 16, goes to
     * SentryFlutterReplayRecorder.f. In both cases the target is cast to that branch's g3 type and
     * passed along with the scope.
     */
    override fun run(scope: IScope) {
        when (kind) {
            17 -> CaptureStrategy.Companion.a(target as g3.s_2, scope)
            else -> SentryFlutterReplayRecorder.f(target as g3.q_2, scope)
        }
    }
}
