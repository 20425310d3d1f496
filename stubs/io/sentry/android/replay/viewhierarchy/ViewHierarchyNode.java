// Stand-in for the error reporter's view hierarchy node.
package io.sentry.android.replay.viewhierarchy;

public class ViewHierarchyNode {
}
