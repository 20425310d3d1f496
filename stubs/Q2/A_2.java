// Stand-in for the webview plugin's WebChromeClient host API and the chrome client it creates.
package Q2;

import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi;

public class A_2 {
    public final E0_2 a;

    public A_2(E0_2 a) {
        this.a = a;
    }

    public static class a_2 extends WebChromeClientProxyApi.WebChromeClientImpl {
        public final A_2 api;

        public a_2(A_2 api) {
            this.api = api;
        }
    }
}
