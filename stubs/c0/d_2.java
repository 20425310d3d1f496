// Stand-in for the media player's value wrapped by the analytics helper.
package c0;

public final class d_2 {
}
