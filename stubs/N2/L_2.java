// Stand-in for the video player plugin: creates players and keeps them by id.
package N2;

import android.util.LongSparseArray;

public class L_2 implements b_2 {
    public final LongSparseArray<C_2> h = new LongSparseArray<>();
    private long nextId;

    public long a(e_2 options) {
        long id = nextId++;
        h.put(id, new C_2(options));
        return id;
    }

    public long b(e_2 options) {
        return a(options);
    }
}
