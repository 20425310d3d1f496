// Stand-in for the runtime helper that turns an array into a list.
package T2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class i_2 {
    public static List<Object> k(Object[] values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
