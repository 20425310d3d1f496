// Stand-in for the media player's subtitle span carrying a string and a number.
package b0;

public final class e_2 {
    public static final String c = "e_2.c";
    public static final String d = "e_2.d";

    public final String a;
    public final int b;

    public e_2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
