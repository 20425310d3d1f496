// Stand-in for the webview plugin's instance manager, seen through its four maps.
package Q2;

import android.os.Handler;

import java.util.Map;

import webview.CookieHandler;
import webview.InstanceCleanup;

public class c_2 extends CookieHandler {
    public final Map<Object, Long> b = identifiers;
    public final Map<Long, Ref<Object>> c = weakRefs;
    public final Map<Ref<Object>, Long> d = strongRefs;
    public final Map<Long, String> f = cleanups;

    public c_2(InstanceCleanup holder, Handler handler, long delayMillis) {
        super(holder, handler, delayMillis);
    }
}
