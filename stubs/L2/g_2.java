// Stand-in for the path plugin: its host API bound to the application context.
package L2;

import android.content.Context;

public class g_2 implements a_2.b_2 {
    public final Context h;

    public g_2(Context h) {
        this.h = h;
    }
}
