// Stand-in for the webview plugin's completion callback of a native-to-Dart call: records each result.
package webview;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Reply implements Function1<Object, Unit> {
    public final List<Object> results = new ArrayList<>();

    @Override
    public Unit invoke(Object result) {
        results.add(result);
        return Unit.INSTANCE;
    }
}
