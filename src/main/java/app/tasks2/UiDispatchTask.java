/*
 * Packs many small actions into one Runnable, with kind choosing how the single target is cast and
 * used. Kinds cover setting a cancel flag and draining collected WebView instances while telling
 * Dart to drop their strong references. Others deliver player messages, send an event before
 * releasing listeners, collapse a toolbar action view, and recreate an activity through a
 * reflective path on older Android. The rest are one-call delegations. Except for the
 * player-message constructor, callers pass kind and target directly.
 */
package app.tasks2;

import webview.CookieHandler;
import webview.InstanceCleanup;
import webview.InstanceRemover;
import webview.RemoveRequest;

import callbacks.ReplyCallback;

import support.ListenerEvent;
import kotlin.collections.CollectionsKt;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import receivers.ReceiverHolder;

import util.Logger;
import util.Notifier;

import player.ErrorResult;
import player.PlayerInternal;
import player.PlayerMessage;

import analytics.EventCollector;
import analytics.EventListener;

import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.TypeIntrinsics;

import com.example.appadxtertv.MainActivity;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.exoplayer.dash.DashMediaSource;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.WindowManager;

import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.replay.RootViewsSpy;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.logger.LoggerBatchProcessor;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import compat.ActivityRecreator;
import compat.RecreateTask;
import compat.UnregisterTask;

import plugin.FontPlugin;

import media.Session;

public final class UiDispatchTask implements Runnable {
    // Selects which action run() performs
    public final int kind;
    public final Object target;

    public UiDispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 is the cancel action used by ScopeCallbackTask and SpanCallbackTask; a block
            // whose runnable has not yet checked the flag is then skipped.
            case 0:
                ((AtomicBoolean) this.target).set(true);
                return;
            case 1:
                {
                    CookieHandler manager = (CookieHandler) this.target;
                    // Once the handler is closed, nothing is drained and the task is not
                    // rescheduled.
                    if (!manager.closed) {
                        while (true) {
                            // Drains every queued reference; a null poll means the queue is empty
                            // for now.
                            CookieHandler.Ref ref = (CookieHandler.Ref) manager.queue.poll();
                            if (ref == null) {
                                break;
                            }
                            HashMap<CookieHandler.Ref<Object>, Long> map = manager.strongRefs;
                            // Guards the removal below: a read-only Kotlin map makes this throw a
                            // ClassCastException.
                            if (map instanceof KMappedMarker && !(map instanceof KMutableMap)) {
                                TypeIntrinsics.throwCce(map, "kotlin.collections.MutableMap");
                                throw null;
                            }
                            // The removed value is the instance identifier; a reference missing
                            // from strongRefs gives null and is skipped.
                            Long l = map.remove(ref);
                            if (l != null) {
                                manager.weakRefs.remove(l);
                                manager.cleanups.remove(l);
                                InstanceCleanup holder = manager.holder;
                                long longValue = l;
                                InstanceRemover remover = holder.manager;
                                RemoveRequest request = new RemoveRequest(longValue);
                                BinaryMessenger messenger = remover.messenger;
                                InstanceRemover.Companion.getClass();
                                MessageCodec codec = InstanceRemover.codec.getValue();
                                String identifier = "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference";
                                // The message body is a one-element list holding the identifier,
                                // sent on the removeStrongReference channel.
                                new BasicMessageChannel<>(messenger, identifier, codec, null).send(CollectionsKt.listOf(l), new ReplyCallback(7, request));
                            }
                        }
                        // Reposts the cleanup task after delayMillis, so draining repeats until
                        // the handler is closed.
                        manager.handler.postDelayed(manager.cleanupTask, manager.delayMillis);
                        return;
                    }
                    return;
                }
            case 2:
                ReceiverHolder.release((ReceiverHolder) this.target);
                return;
            case 3:
                {
                    Notifier.Task task = (Notifier.Task) this.target;
                    // If get() returns null no event is sent; otherwise the listener receives
                    // outer.current().
                    Notifier.Listener listener = task.listener.get();
                    if (listener != null) {
                        listener.onEvent(task.outer.current());
                    }
                    return;
                }
            case 4:
                {
                    Activity mainActivity = (MainActivity) this.target;
                    // Without FLAG_KEEP_SCREEN_ON the screen may turn off again.
                    mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    return;
                }
            case 5:
                {
                    PlayerMessage message = (PlayerMessage) this.target;
                    try {
                        // A message cancelled after it was posted is not delivered.
                        synchronized (message) { if (message.canceled) return; }
                        try {
                            message.target.handle(message.first, message.second);
                        } finally {
                            // complete(true) runs in finally, so the message is marked done even
                            // when handle throws.
                            message.complete(true);
                        }
                        return;
                    } catch (ErrorResult error) {
                        // An ErrorResult from delivery is logged and then rethrown unchecked,
                        // ending this runnable with a RuntimeException.
                        Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                        throw new RuntimeException(error);
                    }
                }
            case 6:
                {
                    EventCollector collector = (EventCollector) this.target;
                    EventListener.EventTime eventTime = collector.currentEventTime();
                    // The event, id 1028, is sent before the listeners are released, so they still
                    // receive it.
                    collector.sendEvent(eventTime, 1028, new ListenerEvent(10, eventTime));
                    collector.listeners.release();
                    return;
                }
            case 7:
                AppStartMetrics.c((AppStartMetrics) this.target);
                return;
            case 8:
                ((RootViewsSpy.Companion) null).a((RootViewsSpy) this.target);
                return;
            case 9:
                SentryFlutterReplayRecorder.m((SentryFlutterReplayRecorder) this.target);
                return;
            case 10:
                LoggerBatchProcessor.a((LoggerBatchProcessor) this.target);
                return;
            case 11:
                ((DashMediaSource) this.target).D(false);
                return;
            case 12:
                {
                    androidx.appcompat.view.menu.h_2 item = null;
                    Toolbar.f_2 presenter = ((Toolbar) this.target).N;
                    // Either the presenter or its item may be null, and only an existing item is
                    // collapsed.
                    if (presenter != null) {
                        item = presenter.d;
                    }
                    if (item != null) {
                        item.collapseActionView();
                    }
                    return;
                }
            case 13:
                {
                    Activity activity = (Activity) this.target;
                    // A finishing activity is left alone.
                    if (!activity.isFinishing()) {
                        Handler handler = ActivityRecreator.handler;
                        Method method = ActivityRecreator.method;
                        int sdk = Build.VERSION.SDK_INT;
                        // From API 28 on, only the plain recreate is used; older levels first try
                        // the reflective relaunch below.
                        if (sdk >= Build.VERSION_CODES.P) {
                            activity.recreate();
                        } else {
                            // Any failure of the relaunch through the activity thread ends in a plain recreate
                            fallback: {
                                // The reflective path needs method on API 26 and 27, and on every
                                // older level it needs pendingField or pendingMethod; otherwise
                                // control falls to the plain recreate.
                                if ((sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1 || method != null)
                                        && (ActivityRecreator.pendingField != null || ActivityRecreator.pendingMethod != null)) {
                                    try {
                                        // A null token or thread from the reflected fields breaks
                                        // out to the plain recreate.
                                        Object token = ActivityRecreator.activitiesField.get(activity);
                                        if (token == null) {
                                            break fallback;
                                        }
                                        Object thread = ActivityRecreator.stoppedField.get(activity);
                                        if (thread == null) {
                                            break fallback;
                                        }
                                        Application application = activity.getApplication();
                                        ActivityRecreator.LifecycleCallbacks lifecycleCallbacks = new ActivityRecreator.LifecycleCallbacks(activity);
                                        // The lifecycle callbacks are registered before the
                                        // relaunch, and a RecreateTask with the token is posted to
                                        // the handler. UnregisterTask is posted in finally, so the
                                        // callbacks are removed whichever branch runs.
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        handler.post(new RecreateTask(lifecycleCallbacks, token));
                                        try {
                                            if (sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1) {
                                                // On API 26 and 27 the relaunch is invoked
                                                // reflectively on the thread object, with the token
                                                // and fixed arguments.
                                                method.invoke(thread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new UnregisterTask(application, lifecycleCallbacks));
                                        }
                                        // Returning here skips the plain recreate once the
                                        // reflective or in-block recreate has run without
                                        // throwing.
                                        return;
                                    } catch (Throwable error) {
                                        // handled by the plain recreate below
                                    }
                                }
                            }
                            // Reached when a precondition fails, a field is null or anything in
                            // the try throws.
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 14:
                ((FontPlugin.FontTask) this.target).load();
                return;
            // Any kind above 14 marks the session released.
            default:
                ((Session) this.target).released = true;
                return;
        }
    }

    /**
     * Always builds kind 5, with the message as the target.
     */
    public UiDispatchTask(PlayerInternal playerInternal, PlayerMessage message) {
        this.kind = 5;
        this.target = message;
    }
}
