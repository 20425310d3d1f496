// Stand-in for the media player's cue group.
package b0;

public final class b_2 {
}
