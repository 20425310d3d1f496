// Stand-in for the media player's track group.
package Z;

public final class z_2 {
    public final int a;
    public final Object[] b;

    /**
     * This stub takes an empty list, which media3's track group rejects.
     */
    public z_2(Object... formats) {
        this.b = formats;
        this.a = formats.length;
    }
}
