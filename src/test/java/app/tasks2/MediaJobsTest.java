/*
 * Exercises the dispatch classes, which pick their behaviour from an integer kind and a target
 * given at construction, by running them and checking what reached the target. L implements every
 * listener interface involved and appends each callback's arguments to one list, so a single list
 * comparison checks both which callbacks fired and in what order. P is a one-thread executor that
 * also records whether shutdownNow was called, so the closeToken test can tell a graceful shutdown
 * from a forced one. No state is shared between tests.
 */
package app.tasks2;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import analytics.*;
import android.util.Pair;
import android.view.View;
import androidx.media3.exoplayer.dash.DashMediaSource;
import app.channel.*;
import app.tasks.TaskRunnable;
import app.webview.pigeon.ChannelHandler;
import io.sentry.ISentryLifecycleToken;
import java.util.*;
import java.util.concurrent.*;
import kotlin.*;
import kotlin.jvm.functions.Function1;
import media.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import player.*;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
  /**
   * Every callback goes through r, which flattens its arguments into s in arrival order. A
   * multi-argument callback such as render therefore adds several adjacent entries.
   */
  static class L implements Z.w_2.b_2, h0.b_2, Renderer, Router.Target, analytics.EventListener {
    List<Object> s = new ArrayList<>();
    void r(Object... a) { s.addAll(asList(a)); }
    public void f(g0.n_2 e) { r(e); }
    public void y(Z.c_2 c) { r(c); }
    public void e0(int i) { r(i); }
    public void E(boolean b) { r(b); }
    public void X(Object o) { r(o); }
    public void v(b0.b_2 c) { r(c); }
    public void g(w0.t_2 t) { r(t); }
    public void b(g0.g_2 g) { r(g); }
    public void render(int v, Layer.Key k, Payload p) { r(v, k, p); }
    public void deliver(int v, Layer.Key k, Payload p) { r(v, k, p); }
    public void onEvent(int k, Object d) { r(k, d); }
  }

  /**
   * One core thread, one maximum thread and an unbounded queue make submitted tasks run strictly
   * one after another.
   */
  static class P extends ThreadPoolExecutor implements ISentryLifecycleToken {
    boolean now;
    P() { super(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()); }
    public List<Runnable> shutdownNow() { now = true; return super.shutdownNow(); }
  }

  @Test
  public void playerMessage() {
    List<Object> got = new ArrayList<>();
    // The handler joins type and payload, so type 4 with payload "x" records "4x".
    PlayerMessage m = new PlayerMessage((t, p) -> got.add(t + "" + p), 4, "x");
    new UiDispatchTask(new PlayerInternal(), m).run();
    // After a normal run the message must be marked both completed and processed.
    assertTrue(got.equals(asList("4x")) && m.completed && m.processed);
    PlayerMessage cancelled = new PlayerMessage((t, p) -> got.add("cancelled"), 4, "x");
    // A canceled message is skipped: its handler never runs and it is never marked completed, so
    // the recorded list stays ["4x"].
    cancelled.canceled = true;
    new UiDispatchTask(5, cancelled).run();
    assertTrue(got.equals(asList("4x")) && !cancelled.completed);
    ErrorResult er = new ErrorResult("e");
    PlayerMessage a = new PlayerMessage((t, p) -> { throw new IllegalStateException(); }, 0, null),
        b = new PlayerMessage((t, p) -> { throw er; }, 0, null);
    // A plain runtime exception from the handler is rethrown unchanged.
    assertThrows(IllegalStateException.class, new UiDispatchTask(5, a)::run);
    // An ErrorResult is rethrown wrapped, with the original as the cause.
    assertSame(er, assertThrows(RuntimeException.class, new UiDispatchTask(5, b)::run).getCause());
    // Even when the handler throws, the message still ends up marked completed.
    assertTrue(a.completed && b.completed);
    // The wrapped ErrorResult is also logged under this tag, and it is the first entry there.
    assertSame(er, ShadowLog.getLogsForTag("ExoPlayerImplInternal").get(0).throwable);
  }

  @Test
  public void releaseEvent() {
    EventCollector c = new EventCollector();
    L l = new L();
    c.listeners.add(l);
    new UiDispatchTask(6, c).run();
    // Releasing the collector sends event 10 with the time stored under key 1028, then releases
    // the listener set.
    assertEquals(asList(10, c.eventTimes.get(1028)), l.s);
    assertTrue(c.listeners.released);
  }

  @Test
  public void listenerEvents() {
    L l = new L();
    c0.n_2<Object> set = new c0.n_2<>();
    set.add(l);
    Z.c_2 c = new Z.c_2();
    b0.b_2 cues = new b0.b_2();
    g0.g_2 gv = new g0.g_2();
    w0.t_2 ld = new w0.t_2();
    g0.G_2 p = new g0.G_2();
    p.L = "L";
    Layer.Key k = new Layer.Key();
    Payload pl = new Payload();
    // Each handler is sent to the set in turn. Apart from the error object taken out first, the
    // values land in l.s in the order the final assertion lists them.
    for (c0.n_2.a_2 e : new c0.n_2.a_2[] {new ChannelHandler(14), new PigeonHandler(15, new g0.a0_2(3, true)),
        new PigeonCallbackDispatcher(16, p), new PigeonCallbackDispatcher(17, cues),
        new PigeonCallbackDispatcher(new h0.b_2.a_2(), gv), new ChannelDispatcher(18, c),
        new ChannelDispatcher(19, new g0.a0_2(3, true)), new ChannelDispatcher(null, null, ld, null, false),
        new CallbackAdapter(12)}) set.send(e);
    new CallbackAdapter(12).e(l, new Z.k_2());
    // The Pair supplies 7 and k, so the listener receives 7, k and pl in that order.
    new CallbackRunnable(new Router.Listener(new Router(l)), new Pair<>(7, k), pl, 2).run();
    // The version 9 comes from the Renderer.Config and is delivered ahead of k and pl.
    new PropagationTask(new Renderer.Config(9), k, pl).accept(l);
    g0.n_2 x = (g0.n_2) l.s.remove(0);
    // The first recorded item is a g0.n_2 with type 2, error code 1003 and a cause carrying the
    // release timeout message.
    assertEquals("2 1003 Player release timed out.", x.type + " " + x.errorCode + " " + x.getCause().getMessage());
    assertEquals(asList(true, "L", cues, gv, c, 3, ld, 7, k, pl, 9, k, pl), l.s);
  }

  @Test
  public void factories() {
    ChannelHandler h = new ChannelHandler(0);
    // Kind 4 makes b() start with a K0.b_2, while kind 0 makes it start with an l1.a_2.
    assertTrue(new ChannelHandler(4).b()[0] instanceof K0.b_2 && h.b()[0] instanceof l1.a_2);
    // This assertion and the next one pin exactly which five-integer tuples a accepts and which it
    // rejects. Any change to its matching must keep both sets as they are.
    assertTrue(h.a(2, 67, 79, 77, 0) && h.a(1, 67, 79, 77, 77) && h.a(2, 77, 76, 76, 0) && h.a(3, 77, 76, 76, 84));
    assertFalse(h.a(1, 67, 79, 77, 84) || h.a(3, 77, 76, 76, 77) || h.a(2, 67, 79, 76, 77) || h.a(2, 77, 76, 77, 84));
    z0.e_2.d_2 sel = new z0.e_2.d_2();
    Z.z_2 g = new Z.z_2("a", "b");
    // One entry is built per support value. Entry 1 carries index 1 and the second value, 5, while
    // type, group and selection pass through unchanged.
    z0.e_2.b_2 t = new ChannelDispatcher(0, sel).a(3, g, new int[] {4, 5, 6}).get(1);
    assertEquals(asList(3, g, 1, sel, 5), asList(t.type, t.group, t.index, t.selection, t.support));
    List<Object> out = new ArrayList<>();
    // b hands the integer and the bytes of the c0.v_2 to the callback, which records "5[1, 2]".
    new ChannelDispatcher(0, new l1.B_2((u, d) -> out.add(u + Arrays.toString(d)))).b(5, new c0.v_2(new byte[] {1, 2}));
    assertEquals(asList("5[1, 2]"), out);
    assertEquals(asList("a", "b"), new CallbackAdapter(0).apply(new x0.h_2(asList("a", "b"))));
    View v = new View(RuntimeEnvironment.getApplication());
    v.setFocusableInTouchMode(true);
    v.requestFocus();
    // a must report true for a view that took focus in touch mode.
    assertTrue(new CallbackAdapter(0).a(v));
  }

  @Test
  public void mediaRunnables() {
    DashMediaSource d = new DashMediaSource();
    Session s = new Session();
    // Kind 11 calls f once through TaskRunnable and d once with false through UiDispatchTask. Kind
    // 15 releases the session.
    new TaskRunnable(11, d).run();
    new UiDispatchTask(11, d).run();
    new UiDispatchTask(15, s).run();
    assertTrue(d.fCalls == 1 && d.dCalls.equals(asList(false)) && s.released);
  }

  @Test
  public void helpers() throws Exception {
    assertEquals("abcd", CallbackAdapter.concat("ab", "cd"));
    CallbackAdapter.checkAll(0, 1, 2, 3, 4);
    // A single negative argument is enough to make checkAll throw.
    assertThrows(IllegalArgumentException.class, () -> CallbackAdapter.checkAll(0, 0, 0, 0, -1));
    Object[] got = {null};
    CallbackAdapter.reportError((Function1<Object, Unit>) r -> { got[0] = r; return Unit.INSTANCE; }, "c", "m", "d", "n");
    // reportError passes the callback a kotlin Result. Because Result is an inline class, the
    // boxed value is opened through its "unbox-impl" method to reach the Failure and its Q2.a_2
    // exception.
    Q2.a_2 e = (Q2.a_2) ((Result.Failure) Result.class.getMethod("unbox-impl").invoke(got[0])).exception;
    assertEquals("c m d", e.c + " " + e.d + " " + e.e);
    CallbackAdapter.logMessage("Failed", 3, "T");
    // The message and the number are joined with no separator: "Failed" and 3 give "Failed3".
    assertEquals("Failed3", ShadowLog.getLogsForTag("T").get(0).msg);
    assertEquals("a5b", ChannelHandler.join("a", 5, "b"));
    assertEquals("xyz", ChannelHandler.append(new StringBuilder("x"), "y", "z"));
    e = (Q2.a_2) ((Result.Failure) ChannelHandler.createError("c", "m", "d")).exception;
    assertEquals("c m d", e.c + " " + e.d + " " + e.e);
  }

  @Test
  public void closeToken() throws Exception {
    int[] n = {0};
    // A token that is also AutoCloseable is closed directly, which bumps the counter to 1.
    CallbackAdapter.closeToken((AutoCloseable & ISentryLifecycleToken) () -> n[0]++);
    P p = new P();
    p.execute(() -> n[0]++);
    CallbackAdapter.closeToken(p);
    // For an executor, closeToken lets the queued task finish, so the count reaches 2, and it
    // leaves no interrupt pending on the calling thread.
    assertTrue(n[0] == 2 && p.isTerminated() && !Thread.interrupted());
    p = new P();
    // This task blocks until interrupted, so only a forced shutdown can end it.
    p.execute(() -> { try { Thread.sleep(99999); } catch (InterruptedException e) {} });
    Thread.currentThread().interrupt();
    CallbackAdapter.closeToken(p);
    // With the caller already interrupted, closeToken must fall back to shutdownNow and must leave
    // the interrupt flag set. Thread.interrupted reads the flag and clears it again.
    assertTrue(p.now && p.isTerminated() && Thread.interrupted());
    // A token that is neither an executor nor AutoCloseable is rejected.
    assertThrows(IllegalArgumentException.class, () -> CallbackAdapter.closeToken(new ISentryLifecycleToken() {}));
  }
}
