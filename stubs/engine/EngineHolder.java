// Stand-in for the Flutter engine holder with its loader and native bridge.
package engine;

public class EngineHolder {
    public final Loader loader = new Loader();

    public static class Loader {
        public final Jni flutterJNI = new Jni();
    }

    public static class Jni {
        public int fontManagerPrefetches;

        /**
         * Only counts calls; Flutter's FlutterJNI asks the native engine to prefetch the default
         * font manager.
         */
        public void prefetchDefaultFontManager() {
            fontManagerPrefetches++;
        }
    }
}
