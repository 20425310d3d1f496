// Stand-in for the media player's listener event that hands its data to an analytics listener.
package support;

import analytics.EventListener;

public final class ListenerEvent implements c0.n_2.a_2 {
    public final int kind;
    public final Object data;

    public ListenerEvent(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void invoke(Object listener) {
        ((EventListener) listener).onEvent(kind, data);
    }
}
