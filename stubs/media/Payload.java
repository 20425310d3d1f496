// Stand-in for the media player's payload.
package media;

public final class Payload {
}
