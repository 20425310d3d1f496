// Stand-in for the error reporter's runtime manager interface.
package io.sentry.util.runtime;

public interface IRuntimeManager {
    interface IRuntimeManagerCallback<T> {
        T run();
    }
}
