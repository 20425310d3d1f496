// Stand-in for the media player's event source.
package Z;

public final class l_2 {
}
