// Stand-in for the error reporter's replay internals.
package g3;

import io.sentry.IScope;
import java.util.ArrayList;
import java.util.List;

public class s_2 {
    public final List<IScope> scopes = new ArrayList<>();
}
