// Stand-in for the media player's event data.
package g0;

public final class h_2 {
}
