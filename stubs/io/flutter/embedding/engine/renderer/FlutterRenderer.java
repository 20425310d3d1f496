// Stand-in for the Flutter engine's renderer and its nested task type.
package io.flutter.embedding.engine.renderer;

public class FlutterRenderer {
    public static class c_2 {
    }
}
