// Stand-in for the error reporter's span-finished callback.
package io.sentry;

public interface SpanFinishedCallback {
    void execute(Span span);
}
