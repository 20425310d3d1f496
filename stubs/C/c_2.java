// Stand-in for the runtime helper that concatenates four values into a string.
package C;

public class c_2 {
    public static String f(String a, Object b, String c, String d) {
        return a + b + c + d;
    }
}
