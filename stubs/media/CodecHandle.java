// Stand-in for the media player's codec handle.
package media;

public final class CodecHandle {
}
