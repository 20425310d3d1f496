// Stand-in for the media player's listener set with its event interfaces.
package c0;

import java.util.ArrayList;

public final class n_2<T> {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2<T> {
        void e(T listener, Z.k_2 flags);
    }

    public final ArrayList<T> listeners = new ArrayList<>();
    public boolean released;

    public void add(T listener) {
        // Null listeners are kept here; the real set rejects them.
        if (!released) listeners.add(listener);
    }

    public void send(a_2 event) {
        for (T listener : new ArrayList<>(listeners)) event.invoke(listener);
    }

    public void release() {
        listeners.clear();
        released = true;
    }
}
