// Stand-in for the media player's player interface holder.
package Z;

public final class w_2 {
    public interface b_2 {
        void f(g0.n_2 error);

        void y(c_2 source);

        void e0(int state);

        void E(boolean value);

        void X(Object value);

        void v(b0.b_2 cues);
    }
}
