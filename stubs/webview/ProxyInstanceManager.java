// Stand-in for the webview plugin's proxy API registrar.
package webview;

import io.flutter.plugin.common.BinaryMessenger;

public class ProxyInstanceManager extends Registrar {
    public ProxyInstanceManager(BinaryMessenger messenger) {
        super(messenger);
    }
}
