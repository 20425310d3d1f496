// Stand-in for one of the media player's extractors.
package l1;

public final class a_2 implements E0.n_2 {
}
