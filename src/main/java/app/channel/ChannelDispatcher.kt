/*
 * Bridges Flutter channels and several library callback interfaces to Android objects, using one
 * class whose integer kind picks which branch each interface method runs. The target is cast to a
 * different type in each branch, so a kind paired with a target of the wrong type fails with a
 * ClassCastException when that method is called. Message handling in e reads arguments from the
 * incoming list, calls the Android or plugin object, and replies with a list holding either the
 * single result or an error triple of code, message and details. d handles Dart's answer to an
 * instance-creation message, and onMethodCall serves the app's own method channel against
 * MainActivity and the shared preferences file appadxtertv_prefs.
 */
package app.channel

import L2.a_2
import L2.g_2
import N2.C_2
import N2.I_2
import N2.L_2
import Q2.T_2
import Q2.h_2
import Q2.i_2
import Q2.r0_2
import Z.w_2
import Z.z_2
import c0.n_2
import c0.v_2
import com.example.appadxtertv.MainActivity
import com.example.appadxtertv.SettingsActivity
import dev.fluttercommunity.workmanager.pigeon.PeriodicTaskRequest
import f2.Q_2
import g0.G_2
import g0.a0_2
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.webviewflutter.FlutterAssetManager
import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi
import kiosk.KioskTask
import l1.B_2
import r2.u_2
import app.tasks.TaskRunnable
import app.tasks2.UiDispatchTask
import w0.q_2
import android.content.Context
import android.content.Intent
import android.net.http.SslCertificate
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import io.sentry.IScope
import io.sentry.PropagationContext
import io.sentry.ScopeCallback
import io.sentry.hints.DiskFlushNotification
import io.sentry.protocol.SentryId
import io.sentry.transport.RateLimiter
import io.sentry.util.HintUtils
import io.sentry.util.LazyEvaluator
import io.sentry.util.TracingUtils
import java.io.IOException

// kind selects which captured operation this instance performs; target holds the captured object.
public class ChannelDispatcher(
    val kind: Int,
    val target: Any?,
) : BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply, MethodChannel.MethodCallHandler, n_2.a_2,
    LazyEvaluator.Evaluator<Any?>, HintUtils.SentryConsumer<Any?>, ScopeCallback, d0.j_2.b_2<Any?>,
    z0.e_2.h_2.a_2<z0.e_2.b_2> {

    /**
     * All five parameters are ignored except loadData, which becomes the target under kind 20;
     * invoke's else branch later casts that target to w0.t_2.
     */
    constructor(
        eventSource: h0.b_2.a_2?,
        loadInfo: q_2?,
        loadData: w0.t_2?,
        error: IOException?,
        canceled: Boolean,
    ) : this(20, loadData)

    /**
     * Builds one entry per index of the group, pairing each index with the type, the group, the
     * captured target and that index's value from supports.
     */
    public override fun a(type: Int, group: z_2, supports: IntArray): Q_2<z0.e_2.b_2> {
        val selection = target as z0.e_2.d_2
        val builder = f2.z_2.a_2<z0.e_2.b_2>()
        // Runs group.a times, so supports must have at least group.a elements; with group.a = 3,
        // indices 0, 1 and 2 are read and three entries are added.
        for (index in 0 until group.a) {
            builder.c(z0.e_2.b_2(type, group, index, selection, supports[index]))
        }
        // The returned collection keeps the same order as the indices.
        return builder.f()
    }

    public override fun accept(notification: Any?) {
        // The notification is cast before the call, so an object of any other type throws here
        // rather than reaching RateLimiter.f.
        RateLimiter.f(target as RateLimiter, notification as DiskFlushNotification)
    }

    /**
     * Hands the time, the buffer and field b of the captured target to E0.f_2.a.
     */
    public override fun b(time: Long, buffer: v_2) {
        E0.f_2.a(time, buffer, (target as B_2).b)
    }

    // Reply to a pigeon_newInstance message sent to Dart.
    public override fun d(response: Any?) {
        // The four branches differ only in the target type and the name passed with the error;
        // each sends a failure on to the callback held in field d of the target.
        when (kind) {
            5 -> {
                val callback = (target as i_2).d
                // A list with more than one element is read as an error triple and forwarded; a
                // list with one or no elements causes no call here.
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val message = response[1] as String
                        // Details may be null, while code and message are cast to non-null String.
                        val details = response[2] as String?
                        E0.j_2.g(Q2.a_2(code, message, details), "Certificate", callback)
                    }
                } else {
                    // Any response that is not a list, including null, is reported as a channel
                    // error with empty details.
                    app.tasks2.CallbackAdapter.reportError(callback, "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance'.",
                        "", "Certificate")
                }
            }

            // Same handling as kind 5, for the CookieManager instance.
            6 -> {
                val callback = (target as Q2.j_2).d
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val message = response[1] as String
                        val details = response[2] as String?
                        E0.j_2.g(Q2.a_2(code, message, details), "CookieManager", callback)
                    }
                } else {
                    app.tasks2.CallbackAdapter.reportError(callback, "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance'.",
                        "", "CookieManager")
                }
            }

            // Same handling as kind 5, for the WebResourceRequest instance.
            14 -> {
                val callback = (target as Q2.f_2).d
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val message = response[1] as String
                        val details = response[2] as String?
                        E0.j_2.g(Q2.a_2(code, message, details), "WebResourceRequest", callback)
                    }
                } else {
                    app.tasks2.CallbackAdapter.reportError(callback, "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceRequest.pigeon_newInstance'.",
                        "", "WebResourceRequest")
                }
            }

            else -> {
                // Every kind not matched above ends here and needs a target of type h_2.
                val callback = (target as h_2).d
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val message = response[1] as String
                        val details = response[2] as String?
                        E0.j_2.g(Q2.a_2(code, message, details), "WebViewPoint", callback)
                    }
                } else {
                    app.tasks2.CallbackAdapter.reportError(callback, "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.",
                        "", "WebViewPoint")
                }
            }
        }
    }

    // Handles a message from Dart and sends the wrapped result back.
    public override fun e(message: Any?, reply: BasicMessageChannel.Reply) {
        // Apart from the last branch, each one builds a reply list in a try block and sends it
        // with reply.d exactly once, whether the call succeeded or failed.
        when (kind) {
            0 -> {
                val api = target as a_2.b_2
                var list = ArrayList<Any?>()
                try {
                    // On success the list holds the single element at index 0, here the cache
                    // directory path.
                    list.add(0, (api as g_2).h.cacheDir.path)
                } catch (e: Throwable) {
                    // On failure the whole list is replaced by the error list from a_2.a, so
                    // nothing from a partial success is sent.
                    list = a_2.a(e)
                }
                reply.d(list)
            }
            // Stores a number under the given key as a string made of a fixed prefix followed by
            // the number's text.
            1 -> {
                val api = target as M2.b_2.c_2
                var list = ArrayList<Any?>()
                // The arguments are cast outside the try block, so a message that is not a list of
                // at least two elements throws from e without any reply.
                val args = message as ArrayList<*>
                val key = args[0] as String?
                val value = args[1] as Double?
                try {
                    val preferences = api as M2.a_2
                    // A null value throws here, inside the try block, and so becomes an error
                    // reply; for 1.5 the stored text is the prefix followed by 1.5.
                    val text = value!!.toString()
                    // commit() writes synchronously and its boolean result is what Dart receives.
                    list.add(0,
                        preferences.h.edit().putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu" + text).commit())
                } catch (e: Throwable) {
                    // A null key is passed to putString unchanged and is not rejected here.
                    list = M2.b_2.a(e)
                }
                reply.d(list)
            }
            // Calls b() on every stored entry and then empties the collection.
            2 -> {
                val api = target as N2.b_2
                var list: List<Any?>
                try {
                    val players: LongSparseArray<C_2> = (api as L_2).h
                    // Iterates by position over the sparse array, so each value is reached once
                    // whatever its long key.
                    for (index in 0 until players.size()) {
                        players.valueAt(index).b()
                    }
                    // Clearing after the loop keeps every entry reachable until b() has been
                    // called on it.
                    players.clear()
                    list = listOf(null)
                } catch (e: Throwable) {
                    // On success the reply is a list with a single null; on failure it is a
                    // three-element list.
                    list = if (e is N2.h_2) {
                        // N2.h_2 carries its own code, message and details instead of the usual
                        // class name, text and stack trace.
                        listOf(e.c, e.d, e.e)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                }
                reply.d(list)
            }
            // Passes the position from the message, together with the value from k() on the same
            // object, to o.
            3 -> {
                val api = target as I_2
                // The position is read outside the try block, so a message that is not a list
                // starting with a Long throws without a reply.
                val position = (message as List<*>)[0] as Long
                var list: List<Any?>
                try {
                    // Field e of the target is cast both to Z.e_2 and to G_2, so it must be an
                    // instance of both.
                    val player = (api as C_2).e as Z.e_2
                    player.o(position, (player as G_2).k())
                    list = listOf(null)
                } catch (e: Throwable) {
                    list = if (e is N2.h_2) {
                        listOf(e.c, e.d, e.e)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                }
                reply.d(list)
            }
            // Empties four collections held by the target and replies with a single null.
            4 -> {
                val manager = target as Q2.c_2
                var list: List<Any?>
                try {
                    // If one clear throws, the later ones are skipped and an error triple is sent
                    // instead.
                    manager.b.clear()
                    manager.c.clear()
                    manager.d.clear()
                    manager.f.clear()
                    list = listOf(null)
                } catch (e: Throwable) {
                    list = if (e is Q2.a_2) {
                        listOf(e.c, e.d, e.e)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                }
                reply.d(list)
            }
            // The callback object itself travels in the message, so this branch uses no target.
            7 -> {
                val callback = (message as List<*>)[0] as WebChromeClient.CustomViewCallback
                var list: List<Any?>
                try {
                    callback.onCustomViewHidden()
                    list = listOf(null)
                } catch (e: Throwable) {
                    list = if (e is Q2.a_2) {
                        listOf(e.c, e.d, e.e)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                }
                reply.d(list)
            }
            // Returns what the asset manager's a method gives for the path, as the only element of
            // the reply.
            8 -> {
                val args = message as List<*>
                val assetManager = args[0] as FlutterAssetManager
                val path = args[1] as String
                var list: List<Any?>
                try {
                    list = listOf(assetManager.a(path))
                } catch (e: Throwable) {
                    list = if (e is Q2.a_2) {
                        listOf(e.c, e.d, e.e)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                }
                reply.d(list)
            }
            // Replies with the certificate's issuer name object as the only element.
            9 -> {
                val certificate = (message as List<*>)[0] as SslCertificate
                var list: List<Any?>
                try {
                    list = listOf(certificate.issuedBy)
                } catch (e: Throwable) {
                    list = if (e is Q2.a_2) {
                        listOf(e.c, e.d, e.e)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                }
                reply.d(list)
            }
            // Replies with the distinguished name string as the only element.
            10 -> {
                val name = (message as List<*>)[0] as SslCertificate.DName
                var list: List<Any?>
                try {
                    list = listOf(name.dName)
                } catch (e: Throwable) {
                    list = if (e is Q2.a_2) {
                        listOf(e.c, e.d, e.e)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                }
                reply.d(list)
            }
            // Cancels the pending SSL error, so the page load does not go ahead past that error.
            11 -> {
                val handler = (message as List<*>)[0] as SslErrorHandler
                var list: List<Any?>
                try {
                    handler.cancel()
                    list = listOf(null)
                } catch (e: Throwable) {
                    list = if (e is Q2.a_2) {
                        listOf(e.c, e.d, e.e)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                }
                reply.d(list)
            }
            // Turns the view's horizontal scroll bar on or off as given.
            12 -> {
                val args = message as List<*>
                val view = args[0] as View
                val booleanValue = args[1] as Boolean
                var list: List<Any?>
                try {
                    view.setHorizontalScrollBarEnabled(booleanValue)
                    list = listOf(null)
                } catch (e: Throwable) {
                    list = if (e is Q2.a_2) {
                        listOf(e.c, e.d, e.e)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                }
                reply.d(list)
            }
            // Writes the flag straight into field c of the client object from the message.
            13 -> {
                val args = message as List<*>
                val client = args[0] as WebChromeClientProxyApi.WebChromeClientImpl
                val booleanValue = args[1] as Boolean
                var list: List<Any?>
                try {
                    client.c = booleanValue
                    list = listOf(null)
                } catch (e: Throwable) {
                    list = if (e is Q2.a_2) {
                        listOf(e.c, e.d, e.e)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                }
                reply.d(list)
            }
            // The settings object and the flag come from the message, and the captured target does
            // the work.
            15 -> {
                val api = target as r0_2
                val args = message as List<*>
                val settings = args[0] as WebSettings
                val booleanValue = args[1] as Boolean
                var list: List<Any?>
                try {
                    api.a(settings, booleanValue)
                    list = listOf(null)
                } catch (e: Throwable) {
                    list = if (e is Q2.a_2) {
                        listOf(e.c, e.d, e.e)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                }
                reply.d(list)
            }
            else -> {
                // Unlike the other branches, no reply list is built here: the reply is wrapped in
                // T_2 with 1 and handed to the target's d method together with the request.
                val api = target as u_2
                val request = (message as List<*>)[0] as PeriodicTaskRequest
                api.d(request, T_2(reply, 1))
            }
        }
    }

    /**
     * Turns the captured string into a SentryId through SentryId.b each time it is called.
     */
    public override fun evaluate(): Any {
        return SentryId.b(target as String)
    }

    /**
     * Passes to the listener the captured object or a value taken from it, choosing the listener
     * method by kind.
     */
    public override fun invoke(listener: Any?) {
        when (kind) {
            18 -> {
                val source = target as Z.c_2
                (listener as w_2.b_2).y(source)
            }
            // The value sent is what m() returns at the time of the call, not when this object was
            // built.
            19 -> {
                val source = target as a0_2
                (listener as w_2.b_2).e0(source.m())
            }
            else -> {
                // Reached for kind 20, the value the secondary constructor sets.
                val loadData = target as w0.t_2
                (listener as h0.b_2).g(loadData)
            }
        }
    }

    /**
     * Every branch answers result once and returns; names that are unknown or null get
     * notImplemented.
     */
    public override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val activity = target as MainActivity
        val logTag = activity.TAG
        val str = call.method

        if (str != null) {
            when (str) {
                "getHardwareStatus" -> {
                    try {
                        val hardwareInfo = activity.getHardwareStatus()
                        result.success(hardwareInfo)
                    } catch (e: Exception) {
                        Log.e(logTag, "Erro ao obter informa\u00e7\u00f5es de hardware: ${e.message}")
                        // The error code is fixed and details are null, so Dart sees no exception
                        // text; that text goes only to the log.
                        result.error("HARDWARE_ERROR",
                            "Erro ao obter informa\u00e7\u00f5es de hardware", null)
                    }
                    return
                }

                "getDeviceInfo" -> {
                    try {
                        val deviceInfo = activity.getDeviceInfo()
                        result.success(deviceInfo)
                    } catch (e: Exception) {
                        Log.e(logTag, "Erro ao obter informa\u00e7\u00f5es do dispositivo: ${e.message}")
                        result.error("DEVICE_INFO_ERROR",
                            "Erro ao obter informa\u00e7\u00f5es do dispositivo", null)
                    }
                    return
                }

                "openAppSettings" -> {
                    try {
                        val settingsIntent = Intent(activity, SettingsActivity::class.java)
                        activity.startActivity(settingsIntent)
                    } catch (e: Exception) {
                        Log.e(logTag, "Erro ao abrir configura\u00e7\u00f5es: ${e.message}")
                    }
                    // Success is reported even if the settings screen could not be opened, since
                    // the exception is only logged.
                    result.success(null)
                    return
                }

                "openLauncherSettings" -> {
                    try {
                        // If the home settings screen cannot be started, the general settings
                        // screen is tried next and a second failure is ignored.
                        activity.startActivity(Intent("android.settings.HOME_SETTINGS"))
                    } catch (e: Exception) {
                        // Fall back to the general settings screen.
                        try {
                            activity.startActivity(Intent("android.settings.SETTINGS"))
                        } catch (e2: Exception) {
                        }
                    }
                    result.success(null)
                    return
                }

                "enableKioskMode" -> {
                    // The flag is written with apply() before the UI work, so a following
                    // isKioskModeEnabled reads the new value from memory.
                    val prefs = activity.getSharedPreferences("appadxtertv_prefs", Context.MODE_PRIVATE)
                    prefs.edit().putBoolean("kiosk_mode_enabled", true).apply()
                    activity.runOnUiThread(KioskTask(activity, 0))
                    try {
                        val wl = activity.wakeLock
                        // A new wake lock is created only when none exists or the existing one is
                        // not held, so repeated calls do not stack locks.
                        if (wl == null || !wl.isHeld) {
                            val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                            // A partial wake lock keeps the CPU running but not the screen.
                            val lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "KioskApp::WakeLock")
                            activity.wakeLock = lock
                            // The timeout of 36000000 ms is 36000 seconds, which is 10 hours,
                            // after which the lock is released on its own.
                            lock?.acquire(36000000L)
                            Log.d(logTag, "WakeLock adquirido para kiosk mode")
                        }
                    } catch (e: Exception) {
                        Log.e(logTag, "Erro ao adquirir WakeLock: ${e.message}")
                    }
                    Log.d(logTag, "Kiosk mode habilitado")
                    result.success(null)
                    return
                }

                "disableKioskMode" -> {
                    val prefs = activity.getSharedPreferences("appadxtertv_prefs", Context.MODE_PRIVATE)
                    // Written with apply() before the UI task, matching the enable path so later
                    // reads see false.
                    prefs.edit().putBoolean("kiosk_mode_enabled", false).apply()
                    activity.runOnUiThread(KioskTask(activity, 1))
                    try {
                        val wl = activity.wakeLock
                        // Release is attempted only on a held lock, so calling disable twice does
                        // not release twice.
                        if (wl != null && wl.isHeld) {
                            wl.release()
                            Log.d(logTag, "WakeLock liberado ao desabilitar kiosk mode")
                        }
                    } catch (e: Exception) {
                        Log.e(logTag, "Erro ao liberar WakeLock: ${e.message}")
                    }
                    Log.d(logTag, "Kiosk mode desabilitado")
                    result.success(null)
                    return
                }

                "isKioskModeEnabled" -> {
                    val prefs = activity.getSharedPreferences("appadxtertv_prefs", Context.MODE_PRIVATE)
                    // A missing key reads as true, so a device on which kiosk mode was never set
                    // reports it as enabled.
                    val enabled = prefs.getBoolean("kiosk_mode_enabled", true)
                    result.success(enabled)
                    return
                }

                "isLauncherDefault" -> {
                    val isDefault = activity.isDefaultLauncher()
                    result.success(isDefault)
                    return
                }

                "getMacAddress" -> {
                    try {
                        val macAddress = activity.getMacAddress()
                        result.success(macAddress)
                    } catch (e: Exception) {
                        Log.e(logTag, "Erro ao obter MAC address: ${e.message}")
                        result.error("MAC_ADDRESS_ERROR", "Erro ao obter MAC address", null)
                    }
                    return
                }

                "forceReboot" -> {
                    try {
                        Log.d(logTag, "Reiniciando aparelho...")
                        val handler = Handler(Looper.getMainLooper())
                        // The reboot task runs 500 ms later on the main looper, which lets success
                        // be sent back to Dart before it starts.
                        handler.postDelayed(KioskTask(activity, 2), 500L)
                        result.success(null)
                    } catch (e: Exception) {
                        Log.e(logTag, "Erro ao reiniciar aparelho: ${e.message}")
                        result.error("REBOOT_ERROR", "Erro ao reiniciar aparelho", null)
                    }
                    return
                }

                "keepScreenOn" -> {
                    // Success does not depend on the posted task, which may not yet have run when
                    // Dart receives it.
                    activity.runOnUiThread(TaskRunnable(6, activity))
                    result.success(null)
                    return
                }

                "allowScreenOff" -> {
                    activity.runOnUiThread(UiDispatchTask(4, activity))
                    result.success(null)
                    return
                }

                "setAutoStartEnabled" -> {
                    // Arguments that are missing or not a Boolean turn into true.
                    val enabled = call.arguments as? Boolean ?: true
                    val prefs = activity.getSharedPreferences("appadxtertv_prefs", Context.MODE_PRIVATE)
                    prefs.edit().putBoolean("auto_start_enabled", enabled).apply()
                    // The service is started whether the flag was set to true or false.
                    activity.startAutoRestartService()
                    result.success(null)
                    return
                }

                "isAutoStartEnabled" -> {
                    val prefs = activity.getSharedPreferences("appadxtertv_prefs", Context.MODE_PRIVATE)
                    // As with kiosk mode, a missing key reads as true.
                    val enabled = prefs.getBoolean("auto_start_enabled", true)
                    result.success(enabled)
                    return
                }

                else -> {
                    result.notImplemented()
                }
            }
        } else {
            result.notImplemented()
        }
    }

    public override fun run(scope: IScope) {
        // Hands the scope and the captured propagation context to TracingUtils.c.
        TracingUtils.c(scope, target as PropagationContext)
    }
}
