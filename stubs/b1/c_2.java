// Stand-in for the media player's value holder.
package b1;

public final class c_2 {
    public final Object c;

    public c_2(Object c) {
        this.c = c;
    }
}
