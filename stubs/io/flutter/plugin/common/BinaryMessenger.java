// Stand-in for the Flutter engine's binary messenger: the handler set on a channel plays the Dart side.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;


public class BinaryMessenger {
    public final Map<String, BasicMessageChannel.MessageHandler> handlers = new HashMap<>();

    public void setHandler(String channel, BasicMessageChannel.MessageHandler handler) {
        handlers.put(channel, handler);
    }

    /**
     * Answers synchronously on the caller's thread, while Flutter delivers replies later, on the
     * platform thread.
     */
    public void send(String channel, Object message, BasicMessageChannel.Reply reply) {
        BasicMessageChannel.MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            if (reply != null) reply.d(null);
            return;
        }
        handler.e(message, answer -> {
            if (reply != null) reply.d(answer);
        });
    }
}
