// Stand-in for the media player's playback state snapshot.
package g0;

public final class a0_2 {
    public final boolean o;
    private final int state;

    public a0_2(int state, boolean o) {
        this.state = state;
        this.o = o;
    }

    public int m() {
        return state;
    }
}
