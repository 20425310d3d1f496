// Stand-in for the error reporter's rate limiter.
package io.sentry.transport;

import io.sentry.hints.DiskFlushNotification;
import io.sentry.hints.SubmissionResult;
import java.util.ArrayList;
import java.util.List;

public class RateLimiter {
    public final List<DiskFlushNotification> notifications = new ArrayList<>();

    public static void a(SubmissionResult result) {
        result.result = false;
    }

    public static void f(RateLimiter limiter, DiskFlushNotification notification) {
        limiter.notifications.add(notification);
    }
}
