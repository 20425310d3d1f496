// Stand-in for the media player's router that hands deliveries to its target.
package player;

import media.Layer;
import media.Payload;

public final class Router {
    public interface Target {
        void deliver(int value, Layer.Key key, Payload payload);
    }

    public final Target target;

    public Router(Target target) {
        this.target = target;
    }

    public static final class Listener {
        public final Router outer;

        public Listener(Router outer) {
            this.outer = outer;
        }
    }
}
