// Stand-in for the video player plugin's own error type.
package N2;

public class h_2 extends RuntimeException {
    public h_2(String message) {
        super(message);
    }
}
