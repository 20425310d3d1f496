// Stand-in for the media player's media source caller holder.
package w0;

public final class C_2 {
    public interface a_2 {
    }
}
