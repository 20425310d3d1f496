// Stand-in for the Flutter engine's binary messenger: the handler set on a channel plays the Dart side.
package messaging;

import java.util.HashMap;
import java.util.Map;

import G2.b_2;

public class Messenger {
    public final Map<String, b_2.c_2> handlers = new HashMap<>();

    public void setHandler(String channel, b_2.c_2 handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, Object message, b_2.d_2 reply) {
        b_2.c_2 handler = handlers.get(channel);
        if (handler == null) {
            if (reply != null) reply.d(null);
            return;
        }
        handler.e(message, answer -> {
            if (reply != null) reply.d(answer);
        });
    }
}
