// Stand-in for the webview plugin's FlutterError: an error carrying a code, a message and details.
package Q2;

public class a_2 extends RuntimeException {
    public final String c;
    public final String d;
    public final String e;

    public a_2(String code, String message, String details) {
        super(message);
        this.c = code;
        this.d = message;
        this.e = details;
    }
}
