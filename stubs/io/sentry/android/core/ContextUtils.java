// Stand-in for the error reporter's context helpers.
package io.sentry.android.core;

import android.content.Context;

public final class ContextUtils {
    public static Context a(Context context) {
        return context.getApplicationContext();
    }
}
