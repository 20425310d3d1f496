// Stand-in for the preferences plugin: its host API over SharedPreferences with a list encoder.
package M2;

import android.content.SharedPreferences;

public class a_2 implements b_2.c_2 {
    public final SharedPreferences h;
    public final d_2 i = new d_2();

    public a_2(SharedPreferences h) {
        this.h = h;
    }
}
