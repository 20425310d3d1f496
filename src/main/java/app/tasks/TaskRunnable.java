/*
 * Runs one deferred action selected by the kind number fixed at construction, casting the stored
 * target to the type that action needs. Kinds 0 and 1 report completion of host and queue tasks,
 * matching the start signals sent by the other dispatcher in this package. Other kinds cancel a
 * coroutine job, release a receiver holder, run a pending runnable, relaunch the main activity
 * after boot, keep the screen on, or sync app locales. Any kind without its own case falls to the
 * default and is treated as an engine font prefetch.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import androidx.media3.exoplayer.dash.DashMediaSource;

import kotlinx.coroutines.Job;
import collection.IndexedIterator;
import collection.WeakRefList;
import com.example.appadxtertv.BootService;
import com.example.appadxtertv.MainActivity;
import compat.LocaleHelper;
import compat.UiDelegate;
import engine.EngineHolder;
import fonts.FontWorker;
import host.ActivityHost;
import localization.LocaleListHolder;
import localization.LocaleSupport;
import localization.PlatformLocaleList;
import receivers.ReceiverHolder;

import io.sentry.android.core.internal.modules.AssetsModulesLoader;
import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.replay.screenshot.CanvasStrategy;

import java.lang.ref.WeakReference;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run(); unmatched values fall through to the default.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        LocaleListHolder locales;
        Object localeService = null;
        switch (kind) {
            case 0:
                ((WorkerHost.HostTask) target).outer.listener.onFinished();
                return;
            case 1:
                ((TaskQueue.QueueTask) target).finish();
                return;
            case 2:
                Job job = (Job) target;
                // A null job makes this a no-op.
                if (job != null) {
                    // A null cause cancels the job with the standard cancellation exception.
                    job.cancel(null);
                    return;
                }
                return;
            case 3:
                ReceiverHolder.release((ReceiverHolder) target);
                return;
            case 4:
                ActivityHost.PendingRunner runner = (ActivityHost.PendingRunner) target;
                Runnable runnable = runner.pending;
                if (runnable != null) {
                    runnable.run();
                    // Cleared only after a successful run, so a repeat dispatch does nothing; if
                    // the runnable throws, it stays pending.
                    runner.pending = null;
                    return;
                }
                return;
            case 5:
                BootService bootService = (BootService) target;
                String tag = bootService.TAG;
                try {
                    Intent intent = new Intent(bootService, MainActivity.class);
                    // NEW_TASK is required to start an activity from a service context; the other
                    // flags bring an existing MainActivity task to the front instead of stacking a
                    // new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    bootService.startActivity(intent);
                    Log.d(tag, "MainActivity iniciada com sucesso ap\u00f3s boot");
                } catch (Exception e) {
                    Log.e(tag, "Erro ao iniciar MainActivity: " + e.getMessage(), e);
                }
                // Reached whether or not the launch succeeded, because the catch logs and swallows
                // the exception, so the service stops after a single attempt.
                bootService.stopSelf();
                return;
            case 6:
                ((MainActivity) target).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return;
            case 7:
                // On API 33+, hand the stored app locales to the framework once, then enable the holder component.
                Context context = (Context) target;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Once the holder component is enabled, this sync is skipped, so it runs at most once.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        if (LocaleSupport.isPlatformSupported()) {
                            // Delegates are weakly held; the loop takes the first one still alive
                            // with a non-null context and asks that context for the locale
                            // service.
                            WeakRefList<WeakReference<UiDelegate>> delegates = UiDelegate.activeDelegates;
                            IndexedIterator iterator = delegates.new ValueIterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                UiDelegate delegate = (UiDelegate) ((WeakReference) iterator.next()).get();
                                if (delegate != null) {
                                    Context delegateContext = delegate.getDelegateContext();
                                    if (delegateContext != null) {
                                        localeService = delegateContext.getSystemService(Context.LOCALE_SERVICE);
                                        break;
                                    }
                                }
                            }
                            // With no live delegate context the result is the empty list, which
                            // triggers the stored-locale write below.
                            if (localeService != null) {
                                locales = new LocaleListHolder(new PlatformLocaleList(UiDelegate.LocaleManagerCalls.getLocales(localeService)));
                            } else {
                                locales = LocaleListHolder.EMPTY;
                            }
                        } else {
                            // Without platform support, fall back to the locales requested through
                            // the delegate, or the empty list when none were set.
                            LocaleListHolder requested = UiDelegate.requestedLocales;
                            locales = requested == null ? LocaleListHolder.EMPTY : requested;
                        }
                        // Stored locales are pushed only when the collected list is empty, so a
                        // non-empty list is left unchanged. Example: collected list is empty and
                        // storage holds tags, so those tags are set on the system service;
                        // collected list has one entry, so nothing is written.
                        if (locales.impl.localeList.isEmpty()) {
                            String storedLocales = LocaleHelper.readLocales(context);
                            Object systemService = context.getSystemService(Context.LOCALE_SERVICE);
                            if (systemService != null) {
                                UiDelegate.LocaleManagerCalls.setLocales(systemService, UiDelegate.LocaleListCalls.forTags(storedLocales));
                            }
                        }
                        // DONT_KILL_APP keeps the process running.
                        context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }
                // Set on every path through this case, including below API 33 and when the
                // component was already enabled.
                UiDelegate.localesSynced = true;
                return;
            case 8:
                AssetsModulesLoader.a((AssetsModulesLoader) target);
                return;
            case 9:
                AppStartMetrics.a((AppStartMetrics) target);
                return;
            case 10:
                CanvasStrategy.a((CanvasStrategy) target);
                return;
            case 11:
                ((DashMediaSource) target).F();
                return;
            case 12:
                ((FontWorker.FontTask) target).execute();
                return;
            // Catches every kind not listed above, including negatives; its target must be an
            // EngineHolder or the cast throws.
            default:
                ((EngineHolder) target).loader.flutterJNI.prefetchDefaultFontManager();
                return;
        }
    }
}
