// Stand-in for the media player's readable byte buffer.
package c0;

public final class v_2 {
    public final byte[] a;
    public int b;
    public final int c;

    public v_2(byte[] a) {
        this.a = a;
        this.c = a.length;
    }
}
