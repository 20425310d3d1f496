// Stand-in for the media player's playback exception.
package g0;

public class n_2 extends Exception {
    public final int type;
    public final int errorCode;

    public n_2(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
