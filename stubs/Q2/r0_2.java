// Stand-in for the webview plugin's WebSettings host API.
package Q2;

import android.webkit.WebSettings;

public class r0_2 {
    public void a(WebSettings settings, boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }
}
