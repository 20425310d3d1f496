// Stand-in for the preferences plugin's host API: its interface and its error-list helper.
package M2;

import java.util.ArrayList;

public class b_2 {
    public static ArrayList<Object> a(Throwable t) {
        return L2.a_2.a(t);
    }

    public interface c_2 {
    }
}
