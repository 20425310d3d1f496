// Stand-in for the webview plugin's API registrar, holding the instance manager as b.
package Q2;

import io.flutter.plugin.common.BinaryMessenger;

import webview.ProxyInstanceManager;

public class E0_2 extends ProxyInstanceManager {
    public final c_2 b = instances;

    public E0_2(BinaryMessenger messenger) {
        super(messenger);
    }
}
