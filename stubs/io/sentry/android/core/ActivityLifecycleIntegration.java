// Stand-in for the error reporter's activity lifecycle integration.
package io.sentry.android.core;

import io.sentry.IScope;
import io.sentry.ITransaction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityLifecycleIntegration {
    public final List<List<Object>> calls = new ArrayList<>();

    public static void f(ActivityLifecycleIntegration integration, ITransaction transaction, IScope scope) {
        integration.calls.add(Arrays.asList(transaction, scope));
    }
}
