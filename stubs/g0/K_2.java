// Stand-in for the media player's timeout exception.
package g0;

public class K_2 extends RuntimeException {
    public K_2(String message) {
        super(message);
    }
}
