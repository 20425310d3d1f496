// Stand-in for the error reporter's tracing helpers.
package io.sentry.util;

import io.sentry.IScope;
import io.sentry.PropagationContext;
import io.sentry.SentryOptions;

public final class TracingUtils {
    public static void b(IScope scope, PropagationContext context) {
        scope.setPropagationContext(context);
    }

    public static void c(IScope scope, PropagationContext context) {
        scope.setPropagationContext(context);
    }

    public static void d(IScope scope, SentryOptions options, PropagationContext context) {
        scope.setPropagationContext(context);
    }

    public static void f(IScope scope) {
        scope.setPropagationContext(new PropagationContext());
    }
}
