// Stand-in for the media player's extractor factory.
package E0;

public interface r_2 {
    n_2[] b();
}
