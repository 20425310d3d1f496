// Stand-in for the error reporter's hint helpers.
package io.sentry.util;

import io.sentry.ILogger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HintUtils {
    public static final List<List<Object>> unmatched = new ArrayList<>();

    public interface SentryConsumer<T> {
        void accept(T item);
    }

    public interface SentryHintFallback {
        void accept(Object hint, Class<?> klass);
    }

    public static void a(ILogger logger, Object hint, Class<?> klass) {
        logger.log(hint + " is not " + klass);
    }

    public static void c(Object hint, Class<?> klass) {
        unmatched.add(Arrays.asList(hint, klass));
    }
}
