// Stand-in for the error reporter's context-based lazy evaluator.
package io.sentry.android.core.util;

import android.content.Context;

public class AndroidLazyEvaluator {
    public interface AndroidEvaluator<T> {
        T evaluate(Context context);
    }
}
