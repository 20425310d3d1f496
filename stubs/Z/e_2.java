// Stand-in for the media player's seekable player interface.
package Z;

public interface e_2 {
    void o(long positionMs, int index);
}
