// Stand-in for the webview plugin's API registrar: messenger, codec and instance manager.
package webview;

import android.os.Handler;
import android.os.Looper;

import Q2.c_2;
import messaging.Codec;
import messaging.Messenger;

public class Registrar {
    public final Messenger messenger;
    public final c_2 instances;
    private final Codec codec = new Codec();

    public Registrar(Messenger messenger) {
        this.messenger = messenger;
        this.instances = new c_2(new InstanceCleanup(new InstanceRemover(messenger)), new Handler(Looper.getMainLooper()), 3000L);
    }

    public Codec codec() {
        return codec;
    }
}
