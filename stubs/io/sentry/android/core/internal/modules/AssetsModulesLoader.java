// Stand-in for the error reporter's modules loader.
package io.sentry.android.core.internal.modules;

public class AssetsModulesLoader {
    public int calls;

    public static void a(AssetsModulesLoader loader) {
        loader.calls++;
    }
}
