// Stand-in for the appcompat toolbar and its expanded action view presenter.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.h_2;

/**
 * This is a plain class in this stub, while appcompat's Toolbar is a ViewGroup.
 */
public class Toolbar {
    public f_2 N;

    public static class f_2 {
        public h_2 d;
    }
}
