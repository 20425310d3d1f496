// Stand-in for the media player's sample handoff helper.
package E0;

import java.util.Arrays;

public final class f_2 {
    public interface Output {
        void sample(long timeUs, byte[] data);
    }

    public static void a(long timeUs, c0.v_2 buffer, Output[] outputs) {
        byte[] data = Arrays.copyOfRange(buffer.a, buffer.b, buffer.c);
        buffer.b = buffer.c;
        for (Output output : outputs) output.sample(timeUs, data);
    }
}
