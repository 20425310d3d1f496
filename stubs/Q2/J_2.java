// Stand-in for the webview plugin's JavaScript channel: a channel name bound to its API.
package Q2;

public class J_2 {
    public final String value;
    public final K_2 api;

    public J_2(String value, K_2 api) {
        this.value = value;
        this.api = api;
    }
}
