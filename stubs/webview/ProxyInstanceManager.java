// Stand-in for the webview plugin's proxy API registrar.
package webview;

import messaging.Messenger;

public class ProxyInstanceManager extends Registrar {
    public ProxyInstanceManager(Messenger messenger) {
        super(messenger);
    }
}
