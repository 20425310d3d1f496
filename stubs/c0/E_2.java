// Stand-in for the media player's argument checks.
package c0;

public final class E_2 {
    public static int F(int value) {
        if (value < 0) throw new IllegalArgumentException(String.valueOf(value));
        return value;
    }
}
