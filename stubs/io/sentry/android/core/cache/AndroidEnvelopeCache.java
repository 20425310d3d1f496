// Stand-in for the error reporter's envelope cache.
package io.sentry.android.core.cache;

import java.io.File;

public class AndroidEnvelopeCache {
    public static Boolean g(File file) {
        return file.exists();
    }
}
