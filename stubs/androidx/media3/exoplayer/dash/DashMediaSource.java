// Stand-in for the media player's DASH media source.
package androidx.media3.exoplayer.dash;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub extends nothing, unlike media3's DashMediaSource, which is a BaseMediaSource.
 */
public class DashMediaSource {
    public int fCalls;
    public final List<Boolean> dCalls = new ArrayList<>();

    public void F() {
        fCalls++;
    }

    public void D(boolean value) {
        dCalls.add(value);
    }
}
