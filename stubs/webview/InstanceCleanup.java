// Stand-in for the webview plugin's finalization listener, holding the API that tells Dart of removed instances.
package webview;

public class InstanceCleanup {
    public final InstanceRemover manager;

    public InstanceCleanup(InstanceRemover manager) {
        this.manager = manager;
    }
}
