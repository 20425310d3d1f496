// Stand-in for the media player's internal player.
package player;

public final class PlayerInternal {
}
