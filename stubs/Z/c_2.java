// Stand-in for the media player's media value handed to player listeners.
package Z;

public final class c_2 {
}
