// Stand-in for the compat library's activity recreation helper (reflected framework members).
package compat;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ActivityRecreator {
    private static final Class<?> THREAD = type("android.app.ActivityThread");
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Field activitiesField = field(Activity.class, "mToken");
    public static final Field stoppedField = field(Activity.class, "mMainThread");
    public static final Field pendingField = field(THREAD, "mRelaunchingActivities");
    public static final Method pendingMethod = method(THREAD, "scheduleRelaunchActivity", IBinder.class);
    public static final Method method = method(THREAD, "requestRelaunchActivity", IBinder.class, List.class, List.class,
            int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);

    private static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field field(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method method(Class<?> owner, String name, Class<?>... params) {
        try {
            Method m = owner.getDeclaredMethod(name, params);
            m.setAccessible(true);
            return m;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * This stub's callbacks only log event names for the watched activity, while the library's
     * version tracks start and destroy and, on pause, may queue a stop for the recreating token.
     */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public final Activity activity;
        public Object token;
        public final List<String> events = new ArrayList<>();

        public LifecycleCallbacks(Activity activity) {
            this.activity = activity;
        }

        private void record(Activity a, String event) {
            if (a == activity) {
                events.add(event);
            }
        }

        @Override public void onActivityCreated(Activity a, Bundle state) { record(a, "created"); }
        @Override public void onActivityStarted(Activity a) { record(a, "started"); }
        @Override public void onActivityResumed(Activity a) { record(a, "resumed"); }
        @Override public void onActivityPaused(Activity a) { record(a, "paused"); }
        @Override public void onActivityStopped(Activity a) { record(a, "stopped"); }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { record(a, "saveInstanceState"); }
        @Override public void onActivityDestroyed(Activity a) { record(a, "destroyed"); }
    }
}
