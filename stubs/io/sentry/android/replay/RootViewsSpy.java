// Stand-in for the error reporter's root views spy.
package io.sentry.android.replay;

public class RootViewsSpy {
    public int calls;

    public static final class Companion {
        public static void a(RootViewsSpy spy) {
            spy.calls++;
        }
    }
}
