// Stand-in for the media player's extractor.
package E0;

public interface n_2 {
}
