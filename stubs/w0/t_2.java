// Stand-in for the media player's media load data.
package w0;

public final class t_2 {
}
