// Stand-in for the error reporter's event id.
package io.sentry.protocol;

public final class SentryId {
    public final String value;

    private SentryId(String value) {
        this.value = value;
    }

    public static SentryId b(String id) {
        String hex = id.replace("-", "").toLowerCase();
        if (!hex.matches("[0-9a-f]{32}")) {
            throw new IllegalArgumentException("not an id: " + id);
        }
        return new SentryId(hex);
    }

    @Override
    public String toString() {
        return value;
    }
}
