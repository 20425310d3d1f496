// Stand-in for the video player plugin's per-player API interface.
package N2;

public interface I_2 {
}
