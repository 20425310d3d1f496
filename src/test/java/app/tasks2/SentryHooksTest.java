/*
 * Routes each dispatch class into a Sentry hook target, then compares, in one assertion, the
 * values those targets recorded against the values expected. The first part covers scope,
 * propagation, span, logger and replay hooks. The second runs a batch of Runnables that must each
 * bump a call counter exactly once. Since the expected and actual lists are compared position by
 * position, the two long lists must be kept in the same order.
 */
package app.tasks2;

import static org.junit.Assert.*;

import app.channel.*;
import app.tasks.*;
import app.webview.pigeon.ChannelHandler;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.replay.*;
import io.sentry.android.replay.screenshot.*;
import io.sentry.hints.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SentryHooksTest {
    @Test
    public void eachHookReachesItsStandIn() {
        var app = RuntimeEnvironment.getApplication();
        var p = new PropagationContext();
        // A 32-character lowercase hex id. Its upper-cased form is later given to
        // ChannelDispatcher, whose evaluate must return this lowercase form.
        var id = "0123456789abcdef".repeat(2);
        Scope s = new Scope(), s2 = new Scope(), s3 = new Scope(), s4 = new Scope();
        new ChannelDispatcher(0, p).run(s);
        new PigeonCallbackDispatcher(0, s2).accept(p);
        new ScopeCallbackTask(s3, new SentryOptions()).accept(p);
        // s4 is given no context, so CallbackAdapter must create one, and its context is only
        // checked to be non-null.
        new CallbackAdapter(0).run(s4);
        var rl = new io.sentry.transport.RateLimiter();
        var dn = new DiskFlushNotification();
        new ChannelDispatcher(0, rl).accept(dn);
        int[] n = {0};
        new PigeonCallbackDispatcher(0, (Runnable) () -> n[0]++).run();
        var l = new ArrayList<Object>();
        // The logger is called with 1 and Long.class, and the message it records is "1 is not
        // class java.lang.Long".
        new PigeonCallbackDispatcher(0, (ILogger) l::add).accept(1, Long.class);
        var r = new g3.s_2();
        var q = new g3.q_2();
        // r collects s and s2 through two different dispatch paths, and q collects s3.
        new PigeonCallbackDispatcher(0, r).run(s);
        new PigeonHandler(17, r).run(s2);
        new PigeonHandler(0, q).run(s3);
        // Kind 20 registers s4 in the static scope set of SessionCaptureStrategy.
        new CallbackAdapter(20).run(s4);
        var o = new io.sentry.cache.PersistingScopeObserver();
        // PigeonHandler with kind 0 must return this stored value from evaluate.
        o.value = l;
        SubmissionResult sr = new SubmissionResult(), sr2 = new SubmissionResult();
        // Both accept calls must leave their result false. The third call must record the pair (l,
        // Long.class) in HintUtils.unmatched.
        new ChannelHandler(0).accept(sr);
        new CallbackAdapter(0).accept(sr2);
        new ChannelHandler(0).accept(l, Long.class);
        var ai = new ActivityLifecycleIntegration();
        ITransaction tx = new ITransaction() {};
        new ScopeCallbackTask(ai, tx).run(s);
        var t = new SentryTracer();
        var ar = new java.util.concurrent.atomic.AtomicReference<>();
        var sp = new Span();
        // Finishing sp must record it in the tracer, pass it to the callback, which adds it to l,
        // and store it in ar.
        new SpanCallbackTask(t, (SpanFinishedCallback) l::add, ar).execute(sp);
        var an = new AnrIntegration();
        IScopes sc = new IScopes() {};
        var op = new SentryAndroidOptions();
        var e = new ApplicationNotResponding("x");
        // The ANR integration receives the scopes, the options and the error as one call.
        new SpanCallbackTask(an, sc, op).onAppNotResponding(e);
        var px = new PixelCopyStrategy();
        var nd = new io.sentry.android.replay.viewhierarchy.ViewHierarchyNode();
        var v = new android.view.View(app);
        // Kind 3 hands the node and the view to the pixel copy strategy as one call.
        new CallbackRunnable(px, nd, v, 3).run();
        assertEquals(List.of(p, p, p, true, dn, List.of(s, s2), s3, true, l, false, false, app, List.of(tx, s), sp, sp,
                List.of(sc, op, e), List.of("1 is not class java.lang.Long", sp), List.of(nd, v), id, true, true, true),
                List.of(s.getPropagationContext(), s2.getPropagationContext(), s3.getPropagationContext(), s4.getPropagationContext() != null,
                rl.notifications.get(0), r.scopes, q.scopes.get(0), io.sentry.android.replay.capture.SessionCaptureStrategy.scopes.contains(s4),
                new PigeonHandler(0, o).evaluate(), sr.result, sr2.result, new CallbackAdapter(0).evaluate(app),
                ai.calls.get(0), t.finishedSpans.get(0), ar.get(), an.calls.get(0), l, px.calls.get(0),
                new ChannelDispatcher(0, id.toUpperCase()).evaluate().toString(), io.sentry.util.HintUtils.unmatched.contains(List.of(l, Long.class)),
                new CallbackAdapter(0).evaluate().toString().matches("[0-9a-f]{32}"), new PigeonCallbackDispatcher(19, app.getCacheDir()).run()));
        var ml = new io.sentry.android.core.internal.modules.AssetsModulesLoader();
        var m = new io.sentry.android.core.performance.AppStartMetrics();
        var cs = new CanvasStrategy();
        var ri = new ReplayIntegration();
        var rv = new RootViewsSpy();
        var fr = new io.sentry.flutter.SentryFlutterReplayRecorder();
        var lb = new io.sentry.logger.LoggerBatchProcessor();
        // Each kind maps to a different method on its target. m must receive one call through
        // TaskRunnable kind 9 and one through UiDispatchTask kind 7.
        for (Runnable k : List.of(new TaskRunnable(8, ml), new TaskRunnable(9, m), new TaskRunnable(10, cs), new DispatchRunnable(4, ri),
                new UiDispatchTask(7, m), new UiDispatchTask(8, rv), new UiDispatchTask(9, fr), new UiDispatchTask(10, lb))) k.run();
        assertEquals(List.of(1, 1, 1, 1, 1, 1, 1, 1, 1), List.of(n[0], ml.calls, m.aCalls, cs.calls, ri.calls, m.cCalls, rv.calls, fr.calls, lb.calls));
    }
}
