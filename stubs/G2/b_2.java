// Stand-in for the Flutter engine's basic message channel types.
package G2;

public final class b_2 {
    public interface c_2 {
        void e(Object message, a_2 reply);
    }

    public interface d_2 {
        void d(Object reply);
    }
}
