// Stand-in for the media player's code matcher holder.
package S0;

public final class g_2 {
    public interface a_2 {
        boolean a(int i, int i2, int i3, int i4, int i5);
    }
}
