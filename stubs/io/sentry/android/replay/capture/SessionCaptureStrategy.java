// Stand-in for the error reporter's session replay capture strategy.
package io.sentry.android.replay.capture;

import io.sentry.IScope;
import java.util.ArrayList;
import java.util.List;

public class SessionCaptureStrategy {
    public static final List<IScope> scopes = new ArrayList<>();

    public static void c(IScope scope) {
        scopes.add(scope);
    }
}
