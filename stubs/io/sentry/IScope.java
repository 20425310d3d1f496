// Stand-in for the error reporter's scope interface.
package io.sentry;

public interface IScope {
    PropagationContext getPropagationContext();

    void setPropagationContext(PropagationContext context);
}
