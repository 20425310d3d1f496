// Stand-in for the webview plugin's API registrar: messenger, codec and instance manager.
package webview;

import android.os.Handler;
import android.os.Looper;

import Q2.c_2;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.BinaryMessenger;

public class Registrar {
    public final BinaryMessenger messenger;
    public final c_2 instances;
    private final MessageCodec codec = new MessageCodec();

    public Registrar(BinaryMessenger messenger) {
        this.messenger = messenger;
        this.instances = new c_2(new InstanceCleanup(new InstanceRemover(messenger)), new Handler(Looper.getMainLooper()), 3000L);
    }

    public MessageCodec codec() {
        return codec;
    }
}
