// Stand-in for the appcompat menu item whose action view can be collapsed.
package androidx.appcompat.view.menu;

public class h_2 {
    public int collapseCount;

    public void collapseActionView() {
        collapseCount++;
    }
}
