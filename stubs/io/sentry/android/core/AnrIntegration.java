// Stand-in for the error reporter's ANR integration.
package io.sentry.android.core;

import io.sentry.IScopes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnrIntegration {
    public final List<List<Object>> calls = new ArrayList<>();

    public static void c(AnrIntegration integration, IScopes scopes, SentryAndroidOptions options, ApplicationNotResponding error) {
        integration.calls.add(Arrays.asList(scopes, options, error));
    }
}
