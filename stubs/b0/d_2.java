// Stand-in for the media player's subtitle span without values.
package b0;

public final class d_2 {
}
