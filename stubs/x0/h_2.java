// Stand-in for the media player's value holding a list of items.
package x0;

import java.util.List;

public final class h_2 {
    public final List<Object> c;

    public h_2(List<Object> c) {
        this.c = c;
    }
}
