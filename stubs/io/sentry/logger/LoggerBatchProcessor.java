// Stand-in for the error reporter's log batch processor.
package io.sentry.logger;

public class LoggerBatchProcessor {
    public int calls;

    public static void a(LoggerBatchProcessor processor) {
        processor.calls++;
    }
}
