// Stand-in for the webview plugin's WebViewClient host API and its client with two flags.
package Q2;

import android.webkit.WebViewClient;

import kotlin.Unit;

public class O0_2 {
    public static class b_2 extends WebViewClient {
        public static final Unit h = Unit.INSTANCE;
        public boolean d;
        public boolean e;
    }
}
