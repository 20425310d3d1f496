// Stand-in for the Flutter engine's basic message channel.
package io.flutter.plugin.common;

public class BasicMessageChannel<T> {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;
    public final Object taskQueue;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /**
     * The codec and task queue are kept but never used; Flutter encodes the message with the codec
     * before sending it.
     */
    public void send(Object message, Reply reply) {
        messenger.send(name, message, reply);
    }

    // Handles a message from the other side and answers it through the reply.
    public interface MessageHandler {
        void e(Object message, Reply reply);
    }

    // The answer to a message.
    public interface Reply {
        void d(Object reply);
    }
}
