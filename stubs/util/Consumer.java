// Stand-in for the media player's consumer interface.
package util;

public interface Consumer {
    void accept(Object value);
}
