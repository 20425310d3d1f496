// Stand-in for the webview plugin's WebViewClient callback reply holder.
package Q2;

import kotlin.Unit;

public class h1_2 {
    public static class a_2 {
        public static final Unit c = Unit.INSTANCE;
    }
}
