// Stand-in for one of the media player's extractors.
package K0;

public final class b_2 implements E0.n_2 {
}
