/*
 * Checks that webview client callbacks reach Dart handlers over pigeon channels only once the
 * client is registered, that Dart's replies become kotlin Result values, and that the instance
 * cleanup task drops finalized references. Msgr records every reply handler it sends with, so a
 * test can check which reply class each call used. The cleanup test drives cleanupTask by hand and
 * checks that it reschedules itself only while the handler is not closed.
 */
package app.tasks2;

import static org.junit.Assert.*;

import io.flutter.plugin.common.BasicMessageChannel;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import app.webview.pigeon.ChannelHandler;
import java.lang.reflect.Proxy;
import java.util.*;
import io.flutter.plugin.common.BinaryMessenger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class WebviewNativeCallsTest {
    // The messenger stand-in, also keeping the reply handler of each message sent.
    static class Msgr extends BinaryMessenger {
        final List<BasicMessageChannel.Reply> replies = new ArrayList<>();
        public void send(String c, Object m, BasicMessageChannel.Reply r) { replies.add(r); super.send(c, m, r); }
    }

    @Test
    public void clientCallsReachDartOnlyWhenRegistered() {
        Msgr m = new Msgr();
        ProxyInstanceManager reg = new ProxyInstanceManager(m);
        WebViewIds.Client client = new WebViewIds.Client(new ProxyApi(reg));
        WebView web = new WebView(RuntimeEnvironment.getApplication());
        // The proxy answers equals by identity and returns null for every other method. That is
        // enough for it to be compared inside the recorded message lists.
        WebResourceRequest req = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, x, a) -> x.getName().equals("equals") ? p == a[0] : null);
        List<Object> dart = new ArrayList<>();
        String ch = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.";
        // The load handler replies null, while the login handler replies with a three-element
        // list.
        m.setHandler(ch + "requestLoading", (msg, r) -> { dart.add(msg); r.d(null); });
        m.setHandler(ch + "onReceivedLoginRequest", (msg, r) -> { dart.add(msg); r.d(List.of("c", "m", "d")); });
        Runnable load = new CallbackRunnable(client, web, req, 1);
        Runnable login = new DispatchTask(client, web, "realm", "acct", "args");
        load.run();
        login.run();
        // While the client is not registered in the instance manager, neither call reaches Dart
        // and no reply handler is created.
        assertTrue(dart.isEmpty() && m.replies.isEmpty());
        // Registering the client under identifier 1 lets the same runnables send.
        reg.instances.a(1L, client);
        load.run();
        login.run();
        assertEquals(List.of(List.of(client, web, req), List.of(client, web, "realm", "acct", "args")), dart);
        // The load call replies through a ChannelHandler of kind 8, while the login call replies
        // through a CallbackAdapter of kind 4.
        assertEquals(8, ((ChannelHandler) m.replies.get(0)).kind);
        assertEquals(4, ((CallbackAdapter) m.replies.get(1)).getKind());
    }

    @Test // Dart's answers reach the callback of the call
    public void answersReachTheCallback() throws Exception {
        Reply reply = new Reply();
        for (BasicMessageChannel.Reply handler : List.of(new ChannelHandler(8, reply), new CallbackAdapter(reply, 4))) {
            // Each handler gets three replies in turn. A three-element list becomes an error of
            // code, message and details, an empty list becomes success with Unit, and null becomes
            // a "channel-error".
            handler.d(List.of("c", "m", "d"));
            handler.d(List.of());
            handler.d(null);
        }
        assertEquals(6, reply.results.size());
        // i takes the values 0 and 3, one group of three results per handler.
        for (int i = 0; i < 6; i += 3) {
            Q2.a_2 error = app.channel.PluginHandlersTest.err(reply.results.get(i));
            assertEquals(List.of("c", "m", "d"), List.of(error.c, error.d, error.e));
            // The success result is boxed, so its Unit is read through the inline class's
            // "unbox-impl" method.
            assertSame(kotlin.Unit.INSTANCE, kotlin.Result.class.getMethod("unbox-impl").invoke(reply.results.get(i + 1)));
            assertEquals("channel-error", app.channel.PluginHandlersTest.err(reply.results.get(i + 2)).c);
        }
    }

    @Test
    public void cleanupDropsFinalizedAndReschedulesWhileOpen() {
        Msgr m = new Msgr();
        List<Object> dart = new ArrayList<>();
        m.setHandler("dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                (msg, r) -> dart.add(msg));
        Handler h = new Handler(Looper.getMainLooper());
        CookieHandler c = new CookieHandler(new InstanceCleanup(new InstanceRemover(m)), h, 1000);
        c.a(1, "keep");
        c.a(2, "gone");
        // Enqueuing the weak reference marks id 2 as finalized, as the garbage collector would.
        c.weakRefs.get(2L).enqueue();
        // Removing the callback already queued means the later hasCallbacks check can only see a
        // reschedule done by this run.
        h.removeCallbacks(c.cleanupTask);
        c.cleanupTask.run();
        // Dart is told to drop the strong reference for id 2, sent as a one-element list.
        assertEquals(List.of(List.of(2L)), dart);
        assertEquals(Set.of(1L), c.weakRefs.keySet());
        assertEquals(List.of(1L), new ArrayList<>(c.strongRefs.values()));
        assertEquals(Set.of(1L), c.cleanups.keySet());
        assertTrue(h.hasCallbacks(c.cleanupTask));
        h.removeCallbacks(c.cleanupTask);
        // Once closed, the task must neither send a removal nor reschedule itself, and id 1 keeps
        // its cleanup entry.
        c.closed = true;
        c.weakRefs.get(1L).enqueue();
        c.cleanupTask.run();
        assertEquals(1, dart.size());
        assertTrue(c.cleanups.containsKey(1L) && !h.hasCallbacks(c.cleanupTask));
    }
}
