// Stand-in for the path plugin's host API: its interface and its error-list helper.
package L2;

import android.util.Log;

import java.util.ArrayList;

public class a_2 {
    public static ArrayList<Object> a(Throwable t) {
        ArrayList<Object> list = new ArrayList<>();
        list.add(t.getClass().getSimpleName());
        list.add(t.toString());
        list.add("Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t));
        return list;
    }

    public interface b_2 {
    }
}
