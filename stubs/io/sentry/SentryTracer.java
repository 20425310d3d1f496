// Stand-in for the error reporter's tracer.
package io.sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class SentryTracer {
    public final List<Span> finishedSpans = new ArrayList<>();

    public static void f(SentryTracer tracer, SpanFinishedCallback callback, AtomicReference ref, Span span) {
        tracer.finishedSpans.add(span);
        if (ref != null) {
            ref.set(span);
        }
        if (callback != null) {
            callback.execute(span);
        }
    }
}
