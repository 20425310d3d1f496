// Stand-in for the error reporter's runtime manager.
package io.sentry.android.core.internal.util;

public class AndroidRuntimeManager {
    public static void a(Runnable runnable) {
        runnable.run();
    }
}
