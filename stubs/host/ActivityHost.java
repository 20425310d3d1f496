// Stand-in for the activity host whose runner holds one pending runnable.
package host;

public class ActivityHost {
    public static class PendingRunner {
        public Runnable pending;

        public PendingRunner(Runnable pending) {
            this.pending = pending;
        }
    }
}
