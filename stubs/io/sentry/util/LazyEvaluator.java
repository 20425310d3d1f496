// Stand-in for the error reporter's lazy evaluator.
package io.sentry.util;

public class LazyEvaluator {
    public interface Evaluator<T> {
        T evaluate();
    }
}
