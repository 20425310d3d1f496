// Stand-in for the media player's subtitle span carrying three numbers.
package b0;

public final class f_2 {
    public static final String d = "f_2.d";
    public static final String e = "f_2.e";
    public static final String f = "f_2.f";

    public final int a;
    public final int b;
    public final int c;

    public f_2(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
