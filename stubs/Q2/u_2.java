// Stand-in for the webview plugin's CookieManager host API, bound to its registrar.
package Q2;

public class u_2 {
    public final E0_2 a;

    public u_2(E0_2 a) {
        this.a = a;
    }
}
