// Stand-in for the media player's buffer consumer holder.
package d0;

public final class j_2 {
    public interface b_2<T> {
        void b(long timeUs, c0.v_2 buffer);
    }
}
