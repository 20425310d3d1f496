// Stand-in for the media player's renderer with its config.
package media;

public interface Renderer {
    void render(int value, Layer.Key key, Payload payload);

    final class Config {
        public final int value;

        public Config(int value) {
            this.value = value;
        }
    }
}
