// Stand-in for the media player's log helper.
package c0;

import android.util.Log;

public final class o_2 {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
