/*
 * One class serves many single-method callback interfaces, and the kind fixed at construction
 * picks which branch each override runs. d reads a channel reply: a list of more than one element
 * is an error reply built from its first three entries, and anything other than a list gives a
 * channel-error failure from createError. Only kind 8 passes its outcome to the callback stored by
 * the two-argument constructor. apply with kind 12 rebuilds a builder's state from a Bundle and
 * returns what the builder's a() produces, while other kinds cast the argument and read or convert
 * one value. The companion holds string helpers and the error factory used by d.
 */
package app.webview.pigeon

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import io.flutter.plugin.common.BasicMessageChannel
import io.sentry.hints.SubmissionResult
import io.sentry.transport.AsyncHttpTransport
import io.sentry.util.HintUtils
import java.util.Objects

// kind selects which behaviour each callback runs
class ChannelHandler(@JvmField val kind: Int) :
    E0.r_2,
    BasicMessageChannel.Reply,
    S0.g_2.a_2,
    e2.c_2,
    c0.n_2.a_2,
    HintUtils.SentryConsumer<Any?>,
    HintUtils.SentryHintFallback {

    // The callback that learns the outcome of a channel reply handled by d.
    private var callback: ((Result<Unit>) -> Unit)? = null

    /**
     * The second argument is the callback of the call whose reply d handles.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, obj: Any?) : this(kind) {
        // Only kind 8's branch of d reads this callback; a non-null argument that is not a
        // function fails the cast here, at construction.
        callback = obj as ((Result<Unit>) -> Unit)?
    }

    /**
     * None of these three constructors keeps its other arguments: this one fixes kind 19, the next
     * passes its kind argument through, and the Boolean form fixes kind 20.
     */
    constructor(event: h0.b_2.a_2?, source: Z.l_2?, data: g0.h_2?) : this(19)

    constructor(event: h0.b_2.a_2?, obj: Any?, kind: Int) : this(kind)

    constructor(event: h0.b_2.a_2?, flag: Boolean) : this(20)

    /**
     * True when i2, i3 and i4 match one of two fixed triples and either i5 equals that triple's
     * fourth value or i is 2; kind plays no part. Example: a(2, 77, 76, 76, 0) is true, a(1, 77,
     * 76, 76, 0) is false.
     */
    override fun a(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        return (i2 == 67 && i3 == 79 && i4 == 77 && !(i5 != 77 && i != 2)) ||
               (i2 == 77 && i3 == 76 && i4 == 76 && !(i5 != 84 && i != 2))
    }

    /**
     * All kinds handle the reply the same way and differ only in the channel named in the
     * connection error; kind 8, built with a callback, also hands the outcome to it.
     */
    override fun d(obj: Any?) {
        when (kind) {
            6 -> {
                if (obj is List<*>) {
                    // A list of more than one element is read as an error reply: obj[0] and obj[1]
                    // must be Strings and obj[2] a String or null.
                    if (obj.size > 1) {
                        val code = obj[0] as String
                        val msg = obj[1] as String
                        val details = obj[2] as String?
                        Result.failure<Unit>(Q2.a_2(code, msg, details))
                    }
                } else {
                    // Anything that is not a List, null included, is taken as a failed connection.
                    createError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.DownloadListener.onDownloadStart'.",
                        ""
                    )
                }
            }
            7 -> {
                if (obj is List<*>) {
                    if (obj.size > 1) {
                        val code = obj[0] as String
                        val msg = obj[1] as String
                        val details = obj[2] as String?
                        Result.failure<Unit>(Q2.a_2(code, msg, details))
                    }
                } else {
                    createError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onShowCustomView'.",
                        ""
                    )
                }
            }
            8 -> {
                if (obj is List<*>) {
                    if (obj.size > 1) {
                        val code = obj[0] as String
                        val msg = obj[1] as String
                        val details = obj[2] as String?
                        callback?.invoke(Result.failure<Unit>(Q2.a_2(code, msg, details)))
                    } else {
                        // An empty or one-element list is the success reply, e.g. listOf(null)
                        // gives Result.success(Unit).
                        callback?.invoke(Result.success(Unit))
                    }
                } else {
                    callback?.invoke(createError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading'.",
                        ""
                    ))
                }
            }
            else -> {
                // Every kind other than 6, 7 and 8 lands here, including kinds 19 and 20 from the
                // argument-only constructors.
                if (obj is List<*>) {
                    if (obj.size > 1) {
                        val code = obj[0] as String
                        val msg = obj[1] as String
                        val details = obj[2] as String?
                        Result.failure<Unit>(Q2.a_2(code, msg, details))
                    }
                } else {
                    createError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged'.",
                        ""
                    )
                }
            }
        }
    }

    override fun apply(obj: Any?): Any? {
        return when (kind) {
            12 -> {
                // Restores text, spans, alignment, bitmap and layout values from the bundle
                val bundle = obj as Bundle
                // Each builder field is overwritten only when its key is present, so a missing key
                // keeps whatever the builder started with.
                val chainBuilder = b0.a_2.a_3()
                val text = bundle.getCharSequence(b0.a_2.s)
                if (text != null) {
                    chainBuilder.a = text
                    chainBuilder.b = null
                    val serializedSpans = bundle.getParcelableArrayList<Bundle>(b0.a_2.t)
                    // When spans were saved, the plain text is replaced by a spannable copy
                    // carrying them; each span bundle gives start, end and flags plus a type and
                    // an optional data bundle.
                    if (serializedSpans != null) {
                        val spannable: Spannable = SpannableString.valueOf(text)
                        for (spanBundle in serializedSpans) {
                            val start = spanBundle.getInt(b0.c_2.a)
                            val end = spanBundle.getInt(b0.c_2.b)
                            val flags = spanBundle.getInt(b0.c_2.c)
                            // A missing type reads as -1 and, like any type outside 1 to 4,
                            // matches no branch, so that span is skipped.
                            val spanType = spanBundle.getInt(b0.c_2.d, -1)
                            val data = spanBundle.getBundle(b0.c_2.e)
                            when (spanType) {
                                1 -> {
                                    // Types 1, 2 and 4 need the data bundle: if it is absent
                                    // data!! throws, and a null string value fails requireNonNull.
                                    val annotation = b0.e_2(
                                        Objects.requireNonNull<String>(data!!.getString(b0.e_2.c)),
                                        data.getInt(b0.e_2.d)
                                    )
                                    spannable.setSpan(annotation, start, end, flags)
                                }
                                2 -> {
                                    val span = b0.f_2(
                                        data!!.getInt(b0.f_2.d),
                                        data.getInt(b0.f_2.e),
                                        data.getInt(b0.f_2.f)
                                    )
                                    spannable.setSpan(span, start, end, flags)
                                }
                                3 -> {
                                    // Type 3 is restored without reading the data bundle.
                                    spannable.setSpan(b0.d_2(), start, end, flags)
                                }
                                4 -> {
                                    val span = b0.g_2(
                                        Objects.requireNonNull<String>(data!!.getString(b0.g_2.b))
                                    )
                                    spannable.setSpan(span, start, end, flags)
                                }
                            }
                        }
                        chainBuilder.a = spannable
                        chainBuilder.b = null
                    }
                }

                val textAlignment = bundle.getSerializable(b0.a_2.u) as Layout.Alignment?
                if (textAlignment != null) {
                    chainBuilder.c = textAlignment
                }
                val multiRowAlignment = bundle.getSerializable(b0.a_2.v) as Layout.Alignment?
                if (multiRowAlignment != null) {
                    chainBuilder.d = multiRowAlignment
                }

                // A bitmap wins over text: setting b clears a, just as setting text cleared b, so
                // a bundle with both ends with a null and b holding the bitmap. A parcelled bitmap
                // is preferred over the encoded bytes.
                val bitmap = bundle.getParcelable<Bitmap>(b0.a_2.w)
                if (bitmap != null) {
                    chainBuilder.b = bitmap
                    chainBuilder.a = null
                } else {
                    val bytes = bundle.getByteArray(b0.a_2.x)
                    if (bytes != null) {
                        // decodeByteArray returns null for bytes it cannot decode, which leaves b
                        // null and a cleared.
                        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        chainBuilder.b = decoded
                        chainBuilder.a = null
                    }
                }

                // Height and its unit are restored only as a pair; if either key is missing both
                // keep their prior values.
                if (bundle.containsKey(b0.a_2.y) && bundle.containsKey(b0.a_2.z)) {
                    val bitmapHeight = bundle.getFloat(b0.a_2.y)
                    val bitmapHeightUnit = bundle.getInt(b0.a_2.z)
                    chainBuilder.e = bitmapHeight
                    chainBuilder.f = bitmapHeightUnit
                }
                if (bundle.containsKey(b0.a_2.A)) {
                    chainBuilder.g = bundle.getInt(b0.a_2.A)
                }
                if (bundle.containsKey(b0.a_2.B)) {
                    chainBuilder.h = bundle.getFloat(b0.a_2.B)
                }
                if (bundle.containsKey(b0.a_2.C)) {
                    chainBuilder.i = bundle.getInt(b0.a_2.C)
                }
                // Position and its anchor likewise need both keys.
                if (bundle.containsKey(b0.a_2.E) && bundle.containsKey(b0.a_2.D)) {
                    val position = bundle.getFloat(b0.a_2.E)
                    val positionAnchor = bundle.getInt(b0.a_2.D)
                    chainBuilder.k = position
                    chainBuilder.j = positionAnchor
                }
                if (bundle.containsKey(b0.a_2.F)) {
                    chainBuilder.l = bundle.getFloat(b0.a_2.F)
                }
                if (bundle.containsKey(b0.a_2.G)) {
                    chainBuilder.m = bundle.getFloat(b0.a_2.G)
                }
                if (bundle.containsKey(b0.a_2.H)) {
                    chainBuilder.o = bundle.getInt(b0.a_2.H)
                    chainBuilder.n = true
                }
                if (!bundle.getBoolean(b0.a_2.I, false)) {
                    chainBuilder.n = false
                }
                if (bundle.containsKey(b0.a_2.J)) {
                    chainBuilder.p = bundle.getInt(b0.a_2.J)
                }
                if (bundle.containsKey(b0.a_2.K)) {
                    chainBuilder.q = bundle.getFloat(b0.a_2.K)
                }
                if (bundle.containsKey(b0.a_2.L)) {
                    chainBuilder.r = bundle.getInt(b0.a_2.L)
                }
                // The value of the builder's a() is what apply returns for kind 12.
                chainBuilder.a()
            }
            13 -> {
                // The cast here is to a nullable type, so null passes through; kind 23 and the
                // fallback need a non-null argument of their type or the cast throws.
                h0.f_2(obj as c0.d_2?)
            }
            23 -> {
                f2.z_2.t((obj as x0.h_2).c)
            }
            else -> {
                (obj as b1.c_2).c
            }
        }
    }

    /**
     * Each call builds a new one-element array; kind 4 uses K0.b_2 and every other kind l1.a_2.
     */
    override fun b(): Array<E0.n_2> {
        return when (kind) {
            4 -> arrayOf<E0.n_2>(K0.b_2())
            else -> arrayOf<E0.n_2>(l1.a_2())
        }
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            // Kind 14 reports a timed-out release by calling f on the listener with a g0.n_2
            // carrying the message.
            14 -> (obj as Z.w_2.b_2).f(g0.n_2(2, g0.K_2("Player release timed out."), 1003))
            // the listener is only type-checked
            else -> obj as h0.b_2
        }
    }

    /**
     * Both accept overloads ignore kind and forward the argument unchanged to the Sentry helper.
     */
    override fun accept(obj: Any?) {
        AsyncHttpTransport.a(obj as SubmissionResult?)
    }

    /**
     * The class argument goes to HintUtils.c together with the object, whatever the kind.
     */
    override fun accept(obj: Any?, cls: Class<*>) {
        HintUtils.c(obj, cls)
    }

    companion object {
        /**
         * Concatenates [str], the number [i] and [str2].
         */
        @JvmStatic
        fun join(str: String, i: Int, str2: String): String {
            // Example: join("a", 5, "b") returns "a5b".
            val sb = StringBuilder(str)
            sb.append(i)
            sb.append(str2)
            return sb.toString()
        }

        @JvmStatic
        fun append(sb: StringBuilder, str: String, str2: String): String {
            // The caller's builder is changed in place and the returned string includes whatever
            // it held before; e.g. a builder holding "x" with "y" and "z" returns "xyz" and keeps
            // it.
            sb.append(str)
            sb.append(str2)
            return sb.toString()
        }

        @JvmStatic
        @JvmName("createError")
        fun createError(code: String, message: String, details: String): Result<Unit> {
            // d uses this to build the channel-error failure from code, message and details; the
            // failure is returned, not thrown.
            return Result.failure(Q2.a_2(code, message, details))
        }
    }
}
