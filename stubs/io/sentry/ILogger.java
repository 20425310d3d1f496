// Stand-in for the error reporter's logger.
package io.sentry;

public interface ILogger {
    void log(String message);
}
