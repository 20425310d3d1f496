// Stand-in for the webview plugin's JavaScriptChannel host API, bound to its registrar.
package Q2;

public class K_2 {
    public final E0_2 a;

    public K_2(E0_2 a) {
        this.a = a;
    }
}
