// Stand-in for the error reporter's app start metrics.
package io.sentry.android.core.performance;

public class AppStartMetrics {
    public int aCalls;
    public int cCalls;

    public static void a(AppStartMetrics metrics) {
        metrics.aCalls++;
    }

    public static void c(AppStartMetrics metrics) {
        metrics.cCalls++;
    }
}
