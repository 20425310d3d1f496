// Stand-in for the trace section writer.
package support;

import java.util.ArrayList;
import java.util.List;

public class Tracer {
    public final List<String> begun = new ArrayList<>();
    public int ended;

    public void begin(String label) {
        begun.add(label);
    }

    public void end() {
        ended++;
    }
}
