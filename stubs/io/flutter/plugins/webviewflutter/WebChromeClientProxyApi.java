// Stand-in for the webview plugin's WebChromeClient proxy API and its chrome client.
package io.flutter.plugins.webviewflutter;

import android.webkit.WebChromeClient;

public class WebChromeClientProxyApi {
    public static class WebChromeClientImpl extends WebChromeClient {
        public boolean c;
    }
}
