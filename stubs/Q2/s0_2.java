// Stand-in for the webview plugin's WebStorage host API, bound to its registrar.
package Q2;

public class s0_2 {
    public final E0_2 a;

    public s0_2(E0_2 a) {
        this.a = a;
    }
}
