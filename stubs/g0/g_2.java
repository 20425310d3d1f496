// Stand-in for the media player's value handed to analytics listeners.
package g0;

public final class g_2 {
}
