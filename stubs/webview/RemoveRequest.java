// Stand-in for the webview plugin's pending removeStrongReference call for one id.
package webview;

public class RemoveRequest {
    public final long id;

    public RemoveRequest(long id) {
        this.id = id;
    }
}
