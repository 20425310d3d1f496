// Stand-in for the media player's parsed metadata.
package metadata;

import java.util.ArrayList;
import java.util.List;

public final class ParseResult {
    public interface Entry {
    }

    public final List<Entry> entries;

    public ParseResult(List<? extends Entry> entries) {
        this.entries = new ArrayList<>(entries);
    }
}
