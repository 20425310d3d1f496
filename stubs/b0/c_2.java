// Stand-in for the media player's span bundle keys.
package b0;

public final class c_2 {
    public static final String a = "c_2.a";
    public static final String b = "c_2.b";
    public static final String c = "c_2.c";
    public static final String d = "c_2.d";
    public static final String e = "c_2.e";
}
