// Stand-in for the error reporter's scope callback.
package io.sentry;

public interface ScopeCallback {
    void run(IScope scope);
}
