// Stand-in for the webview plugin's WebView host API reply holder.
package Q2;

import kotlin.Unit;

public class o1_2 {
    public static class a_2 {
        public static final Unit f = Unit.INSTANCE;
    }
}
