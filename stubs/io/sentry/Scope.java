// Stand-in for the error reporter's scope.
package io.sentry;

public class Scope implements IScope {
    private PropagationContext propagationContext;

    public interface IWithPropagationContext {
        void accept(PropagationContext context);
    }

    @Override
    public PropagationContext getPropagationContext() {
        // Null until set; Sentry's Scope starts non-null.
        return propagationContext;
    }

    @Override
    public void setPropagationContext(PropagationContext context) {
        propagationContext = context;
    }
}
