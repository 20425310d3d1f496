/*
 * Drives ChannelDispatcher, PigeonHandler and PigeonCallbackDispatcher directly under Robolectric,
 * with no real channel. Each is built from a number and a target, handed an argument list, and its
 * single reply list is checked. A reply is one of three shapes: a result wrapped in a one-item
 * list, a one-null list for calls with no value, or an error list. An error list begins either
 * with an error's own code, message and details, or with an exception's simple class name and
 * toString. Later tests also cover replies posted to the main looper and Kotlin Result callbacks.
 */
package app.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.http.SslCertificate;
import android.os.Looper;
import android.view.View;
import android.webkit.*;
import dev.fluttercommunity.workmanager.pigeon.PeriodicTaskRequest;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.webviewflutter.*;
import java.io.File;
import java.security.PublicKey;
import java.security.cert.*;
import java.util.*;
import kotlin.Result;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginHandlersTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * This is the reply every value-less call is expected to give, a list holding one null, which
     * List.of cannot build since it rejects nulls.
     */
    static final List<Object> NUL = Collections.singletonList(null);

    // Plays the channel: hands the handler a message and takes its one reply.
    static List<?> call(BasicMessageChannel.MessageHandler h, Object... a) {
        // The message is a mutable copy of the arguments, and the reply sink only collects. The
        // assertion fails unless exactly one reply has arrived by the time the call returns, so a
        // handler that answers later or twice is caught here.
        List<Object> out = new ArrayList<>();
        h.e(new ArrayList<>(Arrays.asList(a)), out::add);
        assertEquals(1, out.size());
        return (List<?>) out.get(0);
    }
    static List<?> cd(int k, Object t, Object... a) { return call(new ChannelDispatcher(k, t), a); }
    static List<?> ph(int k, Object t, Object... a) { return call(new PigeonHandler(k, t), a); }
    static List<?> pcd(int k, Object t, Object... a) { return call(new PigeonCallbackDispatcher(k, t), a); }

    /**
     * Minimal certificate whose getEncoded returns its array as is. When built with null, it
     * throws CertificateEncodingException instead, which drives the failure reply.
     */
    static class Cert extends Certificate {
        final byte[] b;
        Cert(byte[] b) { super("X.509"); this.b = b; }
        public byte[] getEncoded() throws CertificateEncodingException {
            if (b == null) throw new CertificateEncodingException("bad");
            return b;
        }
        public void verify(PublicKey k) {}
        public void verify(PublicKey k, String p) {}
        public String toString() { return "c"; }
        public PublicKey getPublicKey() { return null; }
    }

    @Test
    public void directoriesWithFallbacksAndFailure() {
        L2.g_2 api = new L2.g_2(ctx);
        // The same api gives a different directory through each dispatcher: cache through cd,
        // files through ph, and the flutter app dir through pcd.
        assertEquals(List.of(ctx.getCacheDir().getPath()), cd(0, api));
        assertEquals(List.of(ctx.getFilesDir().getPath()), ph(0, api));
        assertEquals(List.of(ctx.getDir("flutter", 0).getPath()), pcd(0, api));
        // This wrapper returns null for the files and flutter directories and throws for the
        // cache, reaching the fallback and failure paths.
        L2.g_2 none = new L2.g_2(new ContextWrapper(ctx) {
            public File getFilesDir() { return null; }
            public File getDir(String n, int m) { return null; }
            public File getCacheDir() { throw new IllegalStateException("no cache"); }
        });
        String data = ctx.getDataDir().getPath();
        // When the context gives null, the paths are built from the data directory, as
        // dataDir/files and dataDir/app_flutter.
        assertEquals(List.of(data + "/files"), ph(0, none));
        assertEquals(List.of(data + "/app_flutter"), pcd(0, none));
        List<?> e = cd(0, none);
        // Only the first two reply items are compared, the simple class name and then toString;
        // the third is left unchecked.
        assertEquals(List.of("IllegalStateException", "java.lang.IllegalStateException: no cache"), e.subList(0, 2));
    }

    @Test
    public void preferenceWritesReadBack() throws Exception {
        SharedPreferences p = ctx.getSharedPreferences("FlutterSharedPreferences", 0);
        M2.a_2 api = new M2.a_2(p);
        assertEquals(List.of(true), ph(1, api, "s", "v"));
        assertEquals("v", p.getString("s", null));
        // Writing null for a key removes it instead of storing null.
        ph(1, api, "s", null);
        assertFalse(p.contains("s"));
        assertEquals(List.of(true), cd(1, api, "d", 1.5));
        // A double is stored as a string, a fixed prefix followed by the number's text.
        assertEquals("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu1.5", p.getString("d", null));
        // A null double makes the write fail, and the reply leads with NullPointerException
        // instead of true.
        assertEquals("NullPointerException", cd(1, api, "d", null).get(0));
        List<String> l = List.of("a", "b");
        assertEquals(List.of(true), pcd(1, api, "l", l));
        assertEquals("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + api.i.a(l), p.getString("l", null));
    }

    @Test
    public void playersCreateSeekDisposeAndFailureForms() {
        N2.L_2 vp = new N2.L_2();
        N2.e_2 o = new N2.e_2("asset:///a.mp4");
        // Two creates with the same options, one through ph and one through pcd, get ids 0 and
        // then 1, so the numbering carries across dispatchers.
        assertEquals(List.of(0L), ph(2, vp, o));
        assertEquals(List.of(1L), pcd(2, vp, o));
        N2.C_2 p0 = vp.h.get(0L), p1 = vp.h.get(1L);
        // index is set by hand first, so the test can see that seeking to 5000 changes position
        // and leaves index at 3.
        p1.e.index = 3;
        assertEquals(NUL, cd(3, p1, 5000L));
        assertTrue(p1.e.position == 5000L && p1.e.index == 3);
        assertEquals(NUL, cd(2, vp));
        assertTrue(p0.disposed && p1.disposed && vp.h.size() == 0);
        // An error of this type travels as its own code, message and details, whether it is thrown
        // while creating a player or while disposing one.
        N2.h_2 own = new N2.h_2("code", "gone", "details");
        N2.L_2 bad = new N2.L_2() {
            public long a(N2.e_2 x) { throw own; }
        };
        List<String> ownReply = List.of("code", "gone", "details");
        assertEquals(ownReply, ph(2, bad, o));
        assertEquals(ownReply, pcd(2, bad, o));
        bad.h.put(8L, new N2.C_2(o) {
            public void b() { throw own; }
        });
        assertEquals(ownReply, cd(2, bad));
        // Clearing first means the next dispose meets only the player that throws a plain
        // exception.
        bad.h.clear();
        bad.h.put(9L, new N2.C_2(o) {
            public void b() { throw new IllegalStateException("busy", new Error("io")); }
        });
        List<?> e = cd(2, bad);
        assertEquals(List.of("IllegalStateException", "java.lang.IllegalStateException: busy"), e.subList(0, 2));
        // For a plain exception, the third item starts with Cause: and the cause's toString, then
        // Stacktrace: and the exception itself.
        assertTrue(((String) e.get(2)).startsWith(
                "Cause: java.lang.Error: io, Stacktrace: java.lang.IllegalStateException: busy"));
    }

    @Test
    public void certificateCalls() {
        SslCertificate c = new SslCertificate("CN=to,O=ToOrg,OU=ToUnit", "CN=by,O=ByOrg",
                "2020-01-01 00:00:00+0000", "2030-01-02 03:04:05+0000");
        // The second date string is the expiry, returned as epoch milliseconds: 1893553445 seconds
        // times 1000.
        assertEquals(List.of(1893553445000L), pcd(8, "", c));
        // ph(7) and cd(9) hand back the issued-to and issued-by names as objects. Later calls read
        // from them: pcd(9) the unit, ph(8) the organisation and cd(10) the whole name.
        SslCertificate.DName to = (SslCertificate.DName) ph(7, null, c).get(0);
        assertEquals("to", to.getCName());
        assertEquals(List.of("ToUnit"), pcd(9, "", to));
        assertEquals(List.of("ToOrg"), ph(8, null, to));
        SslCertificate.DName by = (SslCertificate.DName) cd(9, null, c).get(0);
        assertEquals(List.of("CN=by,O=ByOrg"), cd(10, null, by));
        byte[] der = {1, 2, 3};
        // The encoded bytes come back as the very array getEncoded returned, not as a copy.
        assertSame(der, ph(3, null, new Cert(der)).get(0));
        // The checked encoding exception arrives wrapped in a RuntimeException, whose name and
        // toString lead the error reply.
        assertEquals(List.of("RuntimeException",
                "java.lang.RuntimeException: java.security.cert.CertificateEncodingException: bad"),
                ph(3, null, new Cert(null)).subList(0, 2));
    }

    @Test
    public void instanceManagerCalls() {
        // Each registration below adds one identifier. Afterwards, cd(4, m) must leave empty all
        // four collections the test inspects.
        Q2.E0_2 reg = new Q2.E0_2(new BinaryMessenger());
        Q2.c_2 m = reg.b;
        assertEquals(NUL, ph(4, new Q2.u_2(reg), 1L));
        assertSame(CookieManager.getInstance(), m.c.get(1L).get());
        assertEquals(NUL, pcd(13, new Q2.s0_2(reg), 2L));
        // For identifiers 2 to 4, the manager records the class name of the registered object's
        // type.
        assertEquals(WebStorage.class.getName(), m.f.get(2L));
        assertEquals(NUL, pcd(5, new Q2.A_2(reg), 3L));
        assertEquals(Q2.A_2.a_2.class.getName(), m.f.get(3L));
        assertEquals(NUL, ph(6, new Q2.K_2(reg), 4L, "bridge"));
        assertEquals(Q2.J_2.class.getName(), m.f.get(4L));
        assertEquals(NUL, cd(4, m));
        assertTrue(m.b.isEmpty() && m.c.isEmpty() && m.d.isEmpty() && m.f.isEmpty());
    }

    @Test
    public void webkitObjectCalls() throws Exception {
        CookieManager cm = CookieManager.getInstance();
        assertEquals(NUL, pcd(4, "", cm, "https://a.test", "k=v"));
        assertEquals("k=v", cm.getCookie("https://a.test"));
        List<Object> got = new ArrayList<>();
        // Every callback appends to got, so the single final list checks both the arguments passed
        // and the order of the calls.
        GeolocationPermissions.Callback g = (o, a, r) -> got.addAll(List.of(o, a, r));
        assertEquals(NUL, pcd(6, "", g, "https://a.test", true, false));
        SslErrorHandler ssl = new SslErrorHandler() {
            public void proceed() { got.add("proceed"); }
            public void cancel() { got.add("cancel"); }
        };
        assertEquals(NUL, ph(9, null, ssl));
        assertEquals(NUL, cd(11, null, ssl));
        assertEquals(NUL, cd(7, null, (WebChromeClient.CustomViewCallback) () -> got.add("hidden")));
        assertEquals(List.of("https://a.test", true, false, "proceed", "cancel", "hidden"), got);
        // A callback that throws this error type replies with its own code, message and details.
        WebChromeClient.CustomViewCallback bad = () -> { throw new Q2.a_2("code", "msg", "det"); };
        assertEquals(List.of("code", "msg", "det"), cd(7, null, bad));
        // Listing an asset directory replies with one item: the same names AssetManager.list
        // gives.
        assertEquals(List.of(Arrays.asList(ctx.getAssets().list("images"))),
                cd(8, null, new FlutterAssetManager(ctx.getAssets()), "images"));
    }

    @Test
    public void viewAndClientFlags() {
        View v = new View(ctx);
        assertEquals(NUL, cd(12, null, v, true));
        assertTrue(v.isHorizontalScrollBarEnabled());
        for (Q2.N_2 mode : new Q2.N_2[] {Q2.N_2.NEVER, Q2.N_2.IF_CONTENT_SCROLLS, Q2.N_2.ALWAYS}) {
            assertEquals(NUL, ph(10, null, v, mode));
            // Each mode's ordinal must equal the over-scroll mode the view ends up with.
            assertEquals(mode.ordinal(), v.getOverScrollMode());
        }
        // UNKNOWN has no view value, so the call fails with IllegalArgumentException.
        assertEquals(List.of("IllegalArgumentException",
                "java.lang.IllegalArgumentException: UNKNOWN doesn't represent a native value."),
                ph(10, null, v, Q2.N_2.UNKNOWN).subList(0, 2));
        Q2.O0_2.b_2 wc = new Q2.O0_2.b_2();
        assertEquals(NUL, pcd(11, "", wc, true));
        // The two calls on wc set different flags: after the first, d is still false, and the
        // second sets it.
        assertTrue(wc.e && !wc.d);
        assertEquals(NUL, ph(11, null, wc, true));
        assertTrue(wc.d);
        WebChromeClientProxyApi.WebChromeClientImpl cc = new WebChromeClientProxyApi.WebChromeClientImpl();
        assertEquals(NUL, cd(13, null, cc, true));
        assertTrue(cc.c);
        WebSettings s = new WebView(ctx).getSettings();
        assertEquals(NUL, cd(15, new Q2.r0_2(), s, true));
        assertTrue(s.getJavaScriptEnabled());
    }

    @Test // one reply, given by the API through the wrapper
    public void workRequestsAnswerThroughWrapper() {
        r2.u_2 w = new r2.u_2();
        PeriodicTaskRequest pr = new PeriodicTaskRequest("p", "t", 900);
        r2.l_2 one = new r2.l_2("o", "t");
        List<Object> out = new ArrayList<>();
        // Replies are gathered here instead of through call, because they are posted, not given
        // during the call.
        new ChannelDispatcher(99, w).e(new ArrayList<>(List.of(pr)), out::add);
        new PigeonHandler(99, w).e(new ArrayList<>(List.of(one)), out::add);
        // Requests are kept by unique name, and cancelling p afterwards removes only that entry.
        assertEquals(Map.of("p", pr, "o", one), w.work);
        new PigeonCallbackDispatcher(99, w).e(new ArrayList<>(List.of("p")), out::add);
        assertEquals(Map.of("o", one), w.work);
        // No reply arrives until the main looper runs; idling it delivers all three, each a
        // one-null list.
        assertEquals(List.of(), out);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(NUL, NUL, NUL), out);
    }

    public static Q2.a_2 err(Object r) throws Exception {
        // Kotlin's Result is an inline class, so it is boxed when held as an Object. Its
        // unbox-impl method yields the inner value, here a Result.Failure holding the exception.
        return (Q2.a_2) ((Result.Failure) Result.class.getMethod("unbox-impl").invoke(r)).exception;
    }

    @Test
    public void newInstanceAnswers() throws Exception {
        List<Object> got = new ArrayList<>();
        kotlin.jvm.functions.Function1<Result<Unit>, Unit> cb = r -> { got.add(r); return Unit.INSTANCE; };
        // A three-item reply becomes a failure carrying those items as code, message and details.
        new ChannelDispatcher(5, new Q2.i_2(cb)).d(List.of("c", "m", "d"));
        // A null reply becomes channel-error, naming the channel that could not be reached, with
        // empty details.
        new PigeonHandler(5, new Q2.l_2(cb)).d(null);
        new PigeonCallbackDispatcher(3, new Q2.i_2(cb)).d(List.of("ok"));
        // The third call, with a one-item reply, adds nothing to got.
        assertEquals(2, got.size());
        Q2.a_2 e = err(got.get(0));
        assertEquals(List.of("c", "m", "d"), List.of(e.c, e.d, e.e));
        e = err(got.get(1));
        assertEquals(List.of("channel-error", "Unable to establish connection on channel: "
                + "'dev.flutter.pigeon.webview_flutter_android.GeolocationPermissionsCallback.pigeon_newInstance'.", ""),
                List.of(e.c, e.d, e.e));
    }
}
