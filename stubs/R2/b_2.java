// Stand-in for the media player's view predicate holder.
package R2;

import android.view.View;

public final class b_2 {
    public interface b_3 {
        boolean a(View view);
    }
}
