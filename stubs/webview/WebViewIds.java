// Stand-in for the webview plugin's WebViewClient implementation that reports to its proxy API.
package webview;

import android.webkit.WebViewClient;

public class WebViewIds {
    public static class Client extends WebViewClient {
        public final ProxyApi api;

        public Client(ProxyApi api) {
            this.api = api;
        }
    }
}
