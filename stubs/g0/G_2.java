// Stand-in for the media player implementation.
package g0;

public class G_2 implements Z.e_2 {
    public Object L;
    public int index;
    public long position;

    @Override
    public void o(long positionMs, int index) {
        this.position = positionMs;
        this.index = index;
    }

    public int k() {
        return index;
    }
}
