// Stand-in for the Flutter engine's method channel: a call arrives on the messenger as a MethodCall and is
// answered as [result], [code, message, details], or null when not implemented.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;


public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // Unlike Flutter, a null handler is wrapped instead of clearing the channel's handler, and
        // a RuntimeException from the handler escapes instead of becoming an error reply.
        messenger.setHandler(name, (message, reply) -> handler.onMethodCall((MethodCall) message, new Result() {
            @Override
            public void success(Object result) {
                reply.d(Collections.singletonList(result));
            }

            @Override
            public void error(String code, String message, Object details) {
                reply.d(Arrays.asList(code, message, details));
            }

            @Override
            public void notImplemented() {
                reply.d(null);
            }
        }));
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }
}
