// Stand-in for the media player's checked playback error.
package player;

public class ErrorResult extends Exception {
    public ErrorResult(String message) {
        super(message);
    }
}
