// Stand-in for the media player's subtitle cue and its builder.
package b0;

import android.graphics.Bitmap;
import android.text.Layout;

public final class a_2 {
    /**
     * Keys here are readable fixed strings, while media3's Cue builds its bundle keys from small
     * integers.
     */
    public static final String s = "cue.s";
    public static final String t = "cue.t";
    public static final String u = "cue.u";
    public static final String v = "cue.v";
    public static final String w = "cue.w";
    public static final String x = "cue.x";
    public static final String y = "cue.y";
    public static final String z = "cue.z";
    public static final String A = "cue.A";
    public static final String B = "cue.B";
    public static final String C = "cue.C";
    public static final String D = "cue.D";
    public static final String E = "cue.E";
    public static final String F = "cue.F";
    public static final String G = "cue.G";
    public static final String H = "cue.H";
    public static final String I = "cue.I";
    public static final String J = "cue.J";
    public static final String K = "cue.K";
    public static final String L = "cue.L";

    public final CharSequence a;
    public final Bitmap b;
    public final Layout.Alignment c;
    public final Layout.Alignment d;
    public final float e;
    public final int f;
    public final int g;
    public final float h;
    public final int i;
    public final int j;
    public final float k;
    public final float l;
    public final float m;
    public final boolean n;
    public final int o;
    public final int p;
    public final float q;
    public final int r;

    /**
     * Copies the builder with no checks, unlike media3's Cue, which requires exactly one of text
     * and bitmap.
     */
    a_2(a_3 x) {
        a = x.a;
        b = x.b;
        c = x.c;
        d = x.d;
        e = x.e;
        f = x.f;
        g = x.g;
        h = x.h;
        i = x.i;
        j = x.j;
        k = x.k;
        l = x.l;
        m = x.m;
        n = x.n;
        o = x.o;
        p = x.p;
        q = x.q;
        r = x.r;
    }

    /**
     * Fields start at zero, null and false here, while media3's Cue.Builder starts positions and
     * sizes at its unset markers.
     */
    public static final class a_3 {
        public CharSequence a;
        public Bitmap b;
        public Layout.Alignment c;
        public Layout.Alignment d;
        public float e;
        public int f;
        public int g;
        public float h;
        public int i;
        public int j;
        public float k;
        public float l;
        public float m;
        public boolean n;
        public int o;
        public int p;
        public float q;
        public int r;

        public a_2 a() {
            return new a_2(this);
        }
    }
}
