// Stand-in for the Flutter engine's basic message channel.
package messaging;

import G2.b_2;

public class MessageCodec<T> {
    public final Messenger messenger;
    public final String name;
    public final Codec codec;
    public final Object taskQueue;

    public MessageCodec(Messenger messenger, String name, Codec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void send(Object message, b_2.d_2 reply) {
        messenger.send(name, message, reply);
    }
}
