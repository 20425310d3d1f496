// Stand-in for the video player plugin's host API interface.
package N2;

public interface b_2 {
}
