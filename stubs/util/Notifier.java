// Stand-in for the media player's state notifier with its listener task.
package util;

import java.lang.ref.WeakReference;

public class Notifier {
    public int state;

    public int current() {
        return state;
    }

    public interface Listener {
        void onEvent(int state);
    }

    public static final class Task {
        public final Notifier outer;
        public final WeakReference<Listener> listener;

        public Task(Notifier outer, Listener listener) {
            this.outer = outer;
            this.listener = new WeakReference<>(listener);
        }
    }
}
