// Stand-in for the media player's analytics value wrapper.
package h0;

public final class f_2 {
    public final c0.d_2 a;

    public f_2(c0.d_2 a) {
        this.a = a;
    }
}
