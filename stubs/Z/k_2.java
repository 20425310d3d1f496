// Stand-in for the media player's event flag set.
package Z;

public final class k_2 {
}
