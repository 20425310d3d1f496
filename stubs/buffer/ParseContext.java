// Stand-in for the media player's parse input context.
package buffer;

public class ParseContext {
}
