// Stand-in for the webview plugin's instance manager: ids to weakly held instances, with a queue of finalized ones.
package webview;

import android.os.Handler;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.WeakHashMap;

import app.tasks2.UiDispatchTask;

public class CookieHandler {
    public boolean closed;
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final WeakHashMap<Object, Long> identifiers = new WeakHashMap<>();
    public final HashMap<Ref<Object>, Long> strongRefs = new HashMap<>();
    public final HashMap<Long, Ref<Object>> weakRefs = new HashMap<>();
    // the class name registered under each id, kept without holding the instance
    public final HashMap<Long, String> cleanups = new HashMap<>();
    public final InstanceCleanup holder;
    public final Handler handler;
    public final Runnable cleanupTask = new UiDispatchTask(1, this);
    public final long delayMillis;

    public CookieHandler(InstanceCleanup holder, Handler handler, long delayMillis) {
        this.holder = holder;
        this.handler = handler;
        this.delayMillis = delayMillis;
        handler.postDelayed(cleanupTask, delayMillis);
    }

    /**
     * Unlike the webview plugin's instance manager, which rejects a negative or already used id
     * and keeps a strong reference to the instance, this stub checks neither and holds the
     * instance only weakly.
     */
    public void a(long id, Object instance) {
        Ref<Object> ref = new Ref<>(instance, queue);
        identifiers.put(instance, id);
        weakRefs.put(id, ref);
        strongRefs.put(ref, id);
        cleanups.put(id, instance.getClass().getName());
    }

    public boolean contains(Object instance) {
        return identifiers.containsKey(instance);
    }

    public static class Ref<T> extends WeakReference<T> {
        public Ref(T referent, ReferenceQueue<? super T> queue) {
            super(referent, queue);
        }
    }
}
