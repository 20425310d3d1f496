// Stand-in for the webview plugin's success envelope: the one-element reply list.
package E0;

import java.util.ArrayList;
import java.util.List;

public class D_2 {
    public static List<Object> h(Object value) {
        List<Object> list = new ArrayList<>();
        list.add(value);
        return list;
    }
}
