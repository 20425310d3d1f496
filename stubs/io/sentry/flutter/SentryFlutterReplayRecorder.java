// Stand-in for the error reporter's Flutter replay recorder.
package io.sentry.flutter;

import g3.q_2;
import io.sentry.IScope;

public class SentryFlutterReplayRecorder {
    public int calls;

    public static void f(q_2 replay, IScope scope) {
        replay.scopes.add(scope);
    }

    public static void m(SentryFlutterReplayRecorder recorder) {
        recorder.calls++;
    }
}
