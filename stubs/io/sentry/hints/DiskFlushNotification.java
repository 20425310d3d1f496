// Stand-in for the error reporter's disk-flush hint.
package io.sentry.hints;

public class DiskFlushNotification {
}
