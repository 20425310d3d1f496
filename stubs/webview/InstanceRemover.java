// Stand-in for the webview plugin's instance manager API that sends removeStrongReference to Dart.
package webview;

import kotlin.Lazy;
import kotlin.LazyKt;

import messaging.Codec;
import messaging.Messenger;

public class InstanceRemover {
    public static final Companion Companion = new Companion();
    public static final Lazy<Codec> codec = LazyKt.lazy(Codec::new);
    public final Messenger messenger;

    public InstanceRemover(Messenger messenger) {
        this.messenger = messenger;
    }

    public static final class Companion {
    }
}
