// Stand-in for the webview plugin's instance manager API that sends removeStrongReference to Dart.
package webview;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.BinaryMessenger;

public class InstanceRemover {
    public static final Companion Companion = new Companion();
    public static final Lazy<MessageCodec> codec = LazyKt.lazy(MessageCodec::new);
    public final BinaryMessenger messenger;

    public InstanceRemover(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public static final class Companion {
    }
}
