// Stand-in for the Flutter engine: it holds the binary messenger that Dart and the app's channels share.
package io.flutter.embedding.engine;

import messaging.Messenger;

public class FlutterEngine {
    private final Messenger dartExecutor = new Messenger();

    public Messenger getDartExecutor() {
        return dartExecutor;
    }
}
