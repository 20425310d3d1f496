// Stand-in for the media player's layer with its key type.
package media;

public final class Layer {
    public static final class Key {
    }
}
