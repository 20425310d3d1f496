/*
 * Bundles many single-method callback interfaces into one class, and the kind fixed at
 * construction selects how d and run behave. The secondary constructors drop their arguments and
 * set kind to 12, 16, 18 or a passed value. Only the function constructor also stores a result
 * callback, which d later completes from a channel reply. The companion holds static helpers for
 * joining strings, releasing resources, reporting channel errors and logging.
 */
package app.tasks2

import Q2.m_2
import android.content.Context
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.view.View
import c0.E_2
import c0.o_2
import io.flutter.plugin.common.BasicMessageChannel
import io.sentry.IScope
import io.sentry.ISentryLifecycleToken
import io.sentry.ScopeCallback
import io.sentry.SentryUUID
import io.sentry.android.core.ContextUtils
import io.sentry.android.core.util.AndroidLazyEvaluator
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.hints.SubmissionResult
import io.sentry.transport.RateLimiter
import io.sentry.util.HintUtils
import io.sentry.util.LazyEvaluator
import io.sentry.util.TracingUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

class CallbackAdapter(
val kind: Int
                     ) : s.b_2.c_2<Any?>, BasicMessageChannel.Reply, R2.b_2.b_3, c0.n_2.a_2, c0.n_2.b_2<Any?>,
    AndroidLazyEvaluator.AndroidEvaluator<Any?>, ScopeCallback,
    LazyEvaluator.Evaluator<Any?>, HintUtils.SentryConsumer<Any?>, e2.c_2 {

    /**
     * Ignores source and value and fixes kind at 12.
     */
    constructor(source: h0.b_2.a_2, value: Int) : this(12)

    /**
     * Ignores every argument and fixes kind at 18, so run takes its TracingUtils branch.
     */
    constructor(source: h0.b_2.a_2, value: Int, first: Long, second: Long) : this(18)

    /**
     * Only kind is kept; source and data are not stored.
     */
    constructor(source: h0.b_2.a_2, data: Any?, kind: Int) : this(kind)

    /**
     * Fixes kind at 16; the load and media arguments are not stored.
     */
    constructor(source: h0.b_2.a_2, loadInfo: w0.q_2, mediaData: w0.t_2) : this(16)

    // The callback that learns the outcome of a channel reply handled by d.
    private var callback: ((Result<Unit>) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    constructor(function: Function1<*, *>, kind: Int) : this(kind) {
        callback = function as (Result<Unit>) -> Unit
    }

    override fun a(view: View): Boolean {
        return view.hasFocus()
    }

    /**
     * Fails the completer at once with an IllegalStateException and returns a label string
     * describing the attempt.
     */
    override fun b(completer: s.b_2.a_2<Any?>): Any? {
        completer.b(IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"))
        return "default failing getForegroundInfoAsync"
    }

    override fun apply(value: Any?): Any? {
        // A value that is not an x0.h_2 throws ClassCastException before its c field reaches
        // f2.z_2.t.
        return f2.z_2.t((value as x0.h_2).c)
    }

    override fun e(listener: Any?, flags: Z.k_2) {
        // The cast throws ClassCastException when listener is not an h0.b_2.
        listener as h0.b_2
    }

    // Handles a channel reply; kind selects the channel named in the connection error.
    override fun d(reply: Any?) {
        // Every branch applies one rule: a List reply longer than one element is an error of code,
        // message and details, a shorter List means success, and anything else means the channel
        // gave no answer. Without a stored callback the outcome is dropped.
        when (kind) {
            2 -> {
                if (reply is List<*>) {
                    // Example: ["E1", "bad input", null] has size 3, so the callback gets a
                    // failure built from those three values; an empty list gives success.
                    if (reply.size > 1) {
                        callback?.invoke(Result.failure(Q2.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                        Q2.O0_2.b_2.h
                    } else {
                        callback?.invoke(Result.success(Unit))
                        Q2.O0_2.b_2.h
                    }
                } else {
                    // A reply that is not a List, including null, is reported as a channel
                    // connection error.
                    callback?.invoke(app.webview.pigeon.ChannelHandler.createError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onGeolocationPermissionsHidePrompt'.",
                        "",
                    ))
                    Q2.O0_2.b_2.h
                }
            }

            3 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback?.invoke(Result.failure(Q2.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                        Q2.o1_2.a_2.f
                    } else {
                        callback?.invoke(Result.success(Unit))
                        Q2.o1_2.a_2.f
                    }
                } else {
                    callback?.invoke(app.webview.pigeon.ChannelHandler.createError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.onScrollChanged'.",
                        "",
                    ))
                    Q2.o1_2.a_2.f
                }
            }

            4 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback?.invoke(Result.failure(Q2.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                        Q2.h1_2.a_2.c
                    } else {
                        callback?.invoke(Result.success(Unit))
                        Q2.h1_2.a_2.c
                    }
                } else {
                    callback?.invoke(app.webview.pigeon.ChannelHandler.createError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest'.",
                        "",
                    ))
                    Q2.h1_2.a_2.c
                }
            }

            else -> {
                // Every kind other than 2, 3 and 4 lands here, including the fixed kinds 12, 16
                // and 18.
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback?.invoke(Result.failure(Q2.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                        Q2.h1_2.a_2.c
                    } else {
                        callback?.invoke(Result.success(Unit))
                        Q2.h1_2.a_2.c
                    }
                } else {
                    callback?.invoke(app.webview.pigeon.ChannelHandler.createError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest'.",
                        "",
                    ))
                    Q2.h1_2.a_2.c
                }
            }
        }
    }

    override fun evaluate(context: Context): Any? {
        return ContextUtils.a(context)
    }

    // Only checks that the event's listener is present.
    override fun invoke(event: Any?) {
        val listener = event as h0.b_2
        // All branches do the same thing, so kind does not change the outcome.
        when (kind) {
            11 -> listener.javaClass
            12 -> listener.javaClass
            14 -> listener.javaClass
            15 -> listener.javaClass
            16 -> listener.javaClass
            17 -> listener.javaClass
            else -> listener.javaClass
        }
    }

    override fun run(scope: IScope) {
        // Kind 20 hands the scope to SessionCaptureStrategy.c; every other kind goes to
        // TracingUtils.f.
        when (kind) {
            20 -> SessionCaptureStrategy.c(scope)
            else -> TracingUtils.f(scope)
        }
    }

    override fun accept(item: Any?) {
        // An item that is not a SubmissionResult throws ClassCastException before RateLimiter.a
        // runs.
        RateLimiter.a(item as SubmissionResult)
    }

    override fun evaluate(): Any? {
        // Each call produces a fresh Sentry id; nothing is cached here.
        return SentryUUID.generateSentryId()
    }

    companion object {
        @JvmStatic
        fun concat(a: String, b: String): String {
            // Joins a then b with no separator, so "ab" and "cd" give "abcd".
            return buildString {
                append(a)
                append(b)
            }
        }

        @JvmStatic
        fun checkAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            E_2.F(first)
            E_2.F(second)
            E_2.F(third)
            E_2.F(fourth)
            E_2.F(fifth)
        }

        // Releases the resource by the first type it matches; other types are rejected.
        @JvmStatic
        @Throws(Exception::class)
        fun closeToken(token: ISentryLifecycleToken?) {
            // Order matters: an object that is both AutoCloseable and an ExecutorService is closed
            // through close, not the shutdown loop below. A null token falls to the else branch
            // and throws.
            when (val resource: Any? = token) {
                is AutoCloseable -> {
                    resource.close()
                }

                is ExecutorService -> {
                    val executor = resource
                    // The shared common pool is left running and is never shut down here.
                    if (executor === ForkJoinPool.commonPool()) return
                    var isTerminated = executor.isTerminated
                    if (isTerminated) return
                    // Orderly shutdown first, so queued tasks may still finish while new ones are
                    // refused.
                    executor.shutdown()
                    var isInterrupted = false
                    // Waits in one-day steps until the executor terminates; the first interrupt
                    // forces shutdownNow, and later interrupts just repeat the wait.
                    while (!isTerminated) {
                        try {
                            isTerminated = executor.awaitTermination(1, TimeUnit.DAYS)
                        } catch (ignored: InterruptedException) {
                            if (!isInterrupted) {
                                executor.shutdownNow()
                                isInterrupted = true
                            }
                        }
                    }
                    // Restores the interrupt flag cleared by the caught InterruptedException so
                    // callers can still see it.
                    if (isInterrupted) {
                        Thread.currentThread().interrupt()
                    }
                }

                is TypedArray -> {
                    resource.recycle()
                }

                is MediaMetadataRetriever -> {
                    resource.release()
                }

                is MediaDrm -> {
                    resource.release()
                }

                else -> {
                    throw IllegalArgumentException()
                }
            }
        }

        @JvmStatic
        fun reportError(
            error: Any?,
            code: String,
            message: String,
            details: String,
            channelName: String,
        ) {
            // Builds the failure from code, message and details and passes it with the error to
            // m_2.l under channelName.
            m_2.l(channelName, error, Result.failure<Any?>(Q2.a_2(code, message, details)))
        }

        @JvmStatic
        fun logMessage(message: String, status: Int, tag: String) {
            // Appends status straight after message, so "retry" and 3 give "retry3".
            val message = buildString {
                append(message)

                append(status)
            }
            // Logs the joined text under tag through o_2.i.
            o_2.i(tag, message)
        }
    }
}
