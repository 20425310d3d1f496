// Stand-in for the error reporter's HTTP transport.
package io.sentry.transport;

import io.sentry.hints.SubmissionResult;

public class AsyncHttpTransport {
    public static void a(SubmissionResult result) {
        if (result != null) {
            result.result = false;
        }
    }
}
