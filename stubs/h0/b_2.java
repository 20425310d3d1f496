// Stand-in for the media player's analytics listener.
package h0;

public interface b_2 {
    void g(w0.t_2 mediaLoadData);

    void b(g0.g_2 value);

    final class a_2 {
    }
}
