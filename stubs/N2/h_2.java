// Stand-in for the video player plugin's own error type: an error carrying a code, a message and details.
package N2;

public class h_2 extends RuntimeException {
    public final String c;
    public final String d;
    public final Object e;

    public h_2(String code, String message, Object details) {
        super(message);
        this.c = code;
        this.d = message;
        this.e = details;
    }
}
