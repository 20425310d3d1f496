// Stand-in for the media player's track selector types.
package z0;

import f2.Q_2;

public final class e_2 {
    public static final class b_2 {
        public final int type;
        public final Z.z_2 group;
        public final int index;
        public final d_2 selection;
        public final int support;

        public b_2(int type, Z.z_2 group, int index, d_2 selection, int support) {
            this.type = type;
            this.group = group;
            this.index = index;
            this.selection = selection;
            this.support = support;
        }
    }

    public static final class d_2 {
    }

    public static final class h_2 {
        public interface a_2<T> {
            Q_2<T> a(int type, Z.z_2 group, int[] supports);
        }
    }
}
