/*
 * Runs small dispatch runnables on Robolectric's main looper and checks each one's single effect
 * on the object it is given. The effects covered are lifecycle state, locale sync, activity
 * recreation, the toolbar, receivers, threads, fonts, and start and finish counters.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.app.*;
import android.content.*;
import android.os.*;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.*;
import app.tasks2.UiDispatchTask;
import compat.UiDelegate;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UiJobsTest {
    Application a = RuntimeEnvironment.getApplication();
    UiDelegate d = new UiDelegate(a);

    /**
     * Each runnable is posted and then the looper is idled, so all of them have run, in posting
     * order, before go returns; any exception surfaces in the test.
     */
    static void go(Runnable... rs) {
        for (var r : rs) new Handler(Looper.getMainLooper()).post(r);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void processLifecyclePausesThenStops() {
        var o = new ProcessLifecycleOwner();
        Runnable r = new DispatchRunnable(2, o);
        o.resumedCounter = 1;
        go(r);
        // While a resume is still counted, the registry stays at INITIALIZED.
        assertEquals(Lifecycle.State.INITIALIZED, o.registry.state);
        o.resumedCounter = 0;
        o.startedCounter = 1;
        go(r);
        assertEquals(Lifecycle.State.STARTED, o.registry.state);
        o.resumedCounter = 1;
        o.startedCounter = 0;
        go(r);
        // The third run sends both pause and stop and leaves the registry at CREATED.
        assertTrue(o.pauseSent && o.stopSent);
        assertEquals(Lifecycle.State.CREATED, o.registry.state);
    }

    @Test
    public void localesSyncedOnceWhenFrameworkHasNone() {
        UiDelegate.activeDelegates.add(new java.lang.ref.WeakReference<>(d));
        var lm = a.getSystemService(LocaleManager.class);
        var pm = a.getPackageManager();
        var c = new ComponentName(a, "androidx.appcompat.app.AppLocalesMetadataHolderService");
        a.getSharedPreferences("app_locales", 0).edit().putString("locale_tags", "fr").commit();
        lm.setApplicationLocales(LocaleList.forLanguageTags("de"));
        go(new TaskRunnable(7, a));
        // Framework locales already set to de win over the stored fr.
        assertEquals("de", lm.getApplicationLocales().toLanguageTags());
        lm.setApplicationLocales(LocaleList.getEmptyLocaleList());
        UiDelegate.localesSynced = false;
        go(new TaskRunnable(7, a));
        // With framework locales empty and the holder component untouched, nothing is applied, yet
        // the sync flag is set.
        assertTrue(lm.getApplicationLocales().isEmpty() && UiDelegate.localesSynced);
        pm.setComponentEnabledSetting(c, 0, 1);
        UiDelegate.localesSynced = false;
        go(new TaskRunnable(7, a));
        // After the holder service's enabled setting is reset, the stored fr is applied and the
        // setting ends at 1.
        assertEquals("fr", lm.getApplicationLocales().toLanguageTags());
        assertTrue(pm.getComponentEnabledSetting(c) == 1 && UiDelegate.localesSynced);
    }

    @Test
    public void recreatesUnlessFinishing() {
        var c = Robolectric.buildActivity(Activity.class).setup();
        var b = c.get();
        go(new UiDispatchTask(13, b));
        // The first dispatch swaps in a new activity instance; after finish, the controller keeps
        // the same one.
        assertNotSame(b, b = c.get());
        b.finish();
        go(new UiDispatchTask(13, b));
        assertSame(b, c.get());
    }

    @Test
    public void smallTasksDoTheirOneThing() throws Exception {
        var tb = new Toolbar();
        Runnable k = new UiDispatchTask(12, tb);
        // The toolbar gains its fields one at a time, and the same task must run without throwing
        // at each stage.
        go(k);
        tb.N = new Toolbar.f_2();
        go(k);
        tb.N.d = new androidx.appcompat.view.menu.h_2();
        go(k);
        int[] n = {tb.N.d.collapseCount};
        var p = new host.ActivityHost.PendingRunner(() -> n[0]++);
        go(k = new TaskRunnable(4, p), k);
        assertEquals(2, n[0]);
        p.pending = () -> { throw new IllegalStateException(); };
        assertThrows(RuntimeException.class, () -> go(new TaskRunnable(4, p)));
        // A pending action that throws makes go throw, and the action stays pending afterwards.
        assertNotNull(p.pending);
        var no = new util.Notifier();
        no.state = 7;
        go(new UiDispatchTask(3, new util.Notifier.Task(no, i -> n[0] = i)), new UiDispatchTask(3, new util.Notifier.Task(no, null)));
        // The notifier's state 7 reaches the callback, and a task with no callback runs without
        // error.
        assertEquals(7, n[0]);
        var h = new receivers.ReceiverHolder[2];
        for (int i = 0; i < 2; i++) {
            var b = new BroadcastReceiver() { public void onReceive(Context c, Intent t) {} };
            a.registerReceiver(b, new IntentFilter(), 2);
            h[i] = new receivers.ReceiverHolder(a, b);
        }
        // Either runnable type releases its receiver holder.
        go(new TaskRunnable(3, h[0]), new UiDispatchTask(2, h[1]));
        assertTrue(h[0].released && h[1].released);
        var t = new HandlerThread("t");
        t.start();
        go(new DispatchRunnable(9, t));
        // The thread must end within five seconds of the dispatch.
        t.join(5000);
        assertFalse(t.isAlive());
        var fw = new fonts.FontWorker.FontTask();
        var e = new engine.EngineHolder();
        var fp = new plugin.FontPlugin.FontTask();
        go(new TaskRunnable(12, fw), new TaskRunnable(13, e), new UiDispatchTask(14, fp));
        // Each font or engine task runs its action exactly once.
        assertEquals(List.of(1, 1, 1), List.of(fw.executed, e.loader.flutterJNI.fontManagerPrefetches, fp.loaded));
        var ev = new ArrayList<>();
        var ht = new WorkerHost(new WorkerHost.Listener() {
            public void onStarted() { ev.add(1); }
            public void onFinished() { ev.add(2); }
        }).new HostTask();
        var q = new TaskQueue();
        var qt = q.new QueueTask();
        go(new DispatchRunnable(0, ht), new DispatchRunnable(1, qt));
        ev.add(q.running);
        go(new TaskRunnable(0, ht), new TaskRunnable(1, qt));
        ev.add(q.running);
        // The first go calls onStarted and raises running to 1; the second calls onFinished and
        // drops it to 0, giving 1, 1, 2, 0.
        assertEquals(List.of(1, 1, 2, 0), ev);
        go(new DispatchRunnable(3, new io.flutter.embedding.engine.renderer.FlutterRenderer.c_2()));
        // The no-op callback accepts a null codec and format without throwing.
        new NoOpFormatCallback().onOutputFormatChanged(1, 2, null, null);
    }
}
