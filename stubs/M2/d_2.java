// Stand-in for the preferences plugin's list encoder: a serialized list in Base64.
package M2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class d_2 {
    public String a(List<?> list) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(list == null ? null : new ArrayList<>(list));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }
}
