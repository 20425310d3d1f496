// Stand-in for the error reporter's persisting scope observer.
package io.sentry.cache;

public class PersistingScopeObserver {
    public Object value;

    public static Object j(PersistingScopeObserver observer) {
        return observer.value;
    }
}
