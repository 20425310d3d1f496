// Stand-in for the media player's load info.
package w0;

public final class q_2 {
}
