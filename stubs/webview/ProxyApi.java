// Stand-in for the webview plugin's WebViewClient proxy API, bound to its registrar.
package webview;

public class ProxyApi {
    public final ProxyInstanceManager registrar;

    public ProxyApi(ProxyInstanceManager registrar) {
        this.registrar = registrar;
    }
}
