// Stand-in for the media player's holder of sample outputs.
package l1;

import E0.f_2;

public final class B_2 {
    public final f_2.Output[] b;

    public B_2(f_2.Output... b) {
        this.b = b;
    }
}
