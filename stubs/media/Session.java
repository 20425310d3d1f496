// Stand-in for the media player's session.
package media;

public class Session {
    public boolean released;
}
