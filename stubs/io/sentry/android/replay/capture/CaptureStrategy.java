// Stand-in for the error reporter's replay capture strategy.
package io.sentry.android.replay.capture;

import g3.s_2;
import io.sentry.IScope;

public interface CaptureStrategy {
    final class Companion {
        public static void a(s_2 replay, IScope scope) {
            replay.scopes.add(scope);
        }
    }
}
