// Stand-in for the error reporter's pixel-copy screenshot strategy.
package io.sentry.android.replay.screenshot;

import android.view.View;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PixelCopyStrategy {
    public final List<List<Object>> calls = new ArrayList<>();

    public static void a(PixelCopyStrategy strategy, ViewHierarchyNode node, View view) {
        strategy.calls.add(Arrays.asList(node, view));
    }
}
