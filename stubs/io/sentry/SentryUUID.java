// Stand-in for the error reporter's id generator.
package io.sentry;

import java.util.UUID;

public final class SentryUUID {
    public static String generateSentryId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
