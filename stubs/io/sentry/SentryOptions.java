// Stand-in for the error reporter's options.
package io.sentry;

public class SentryOptions {
}
