// Stand-in for the error reporter's replay integration.
package io.sentry.android.replay;

import g3.s_2;
import io.sentry.IScope;

public class ReplayIntegration {
    public int calls;

    public static void a(s_2 replay, IScope scope) {
        replay.scopes.add(scope);
    }

    public static void c(ReplayIntegration integration) {
        integration.calls++;
    }
}
