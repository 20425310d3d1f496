// Stand-in for the Flutter engine: it holds the binary messenger that Dart and the app's channels share.
package io.flutter.embedding.engine;

import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
    private final BinaryMessenger dartExecutor = new BinaryMessenger();

    /**
     * Returns a plain messenger, while Flutter's FlutterEngine returns a DartExecutor, which
     * implements BinaryMessenger.
     */
    public BinaryMessenger getDartExecutor() {
        return dartExecutor;
    }
}
