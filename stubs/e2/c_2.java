// Stand-in for the media player's function interface.
package e2;

public interface c_2 {
    Object apply(Object value);
}
