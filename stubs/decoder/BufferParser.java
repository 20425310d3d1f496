// Stand-in for the media player's base parser of buffers.
package decoder;

import buffer.ParseContext;
import java.nio.ByteBuffer;
import metadata.ParseResult;

public abstract class BufferParser {
    public final int flags;

    public BufferParser(int flags) {
        this.flags = flags;
    }

    public abstract ParseResult parse(ParseContext context, ByteBuffer buffer);
}
