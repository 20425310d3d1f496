// Stand-in for the video player plugin's player wrapper: the media player and its creation options.
package N2;

import g0.G_2;

public class C_2 implements I_2 {
    public final G_2 e = new G_2();
    public final e_2 options;
    public boolean disposed;

    public C_2(e_2 options) {
        this.options = options;
    }

    public void b() {
        disposed = true;
    }
}
