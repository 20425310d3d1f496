// Stand-in for the media player's subtitle span carrying a string.
package b0;

public final class g_2 {
    public static final String b = "g_2.b";

    public final String a;

    public g_2(String a) {
        this.a = a;
    }
}
