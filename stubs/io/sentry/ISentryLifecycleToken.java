// Stand-in for the error reporter's lifecycle token.
package io.sentry;

public interface ISentryLifecycleToken {
}
