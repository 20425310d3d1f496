// Stand-in for the video player plugin's player creation options.
package N2;

public class e_2 {
    public final String uri;

    public e_2(String uri) {
        this.uri = uri;
    }
}
