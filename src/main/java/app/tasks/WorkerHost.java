/*
 * Keeps the listener that receives start and finish events; a HostTask can only be created from a
 * host instance, and it exposes that host as outer.
 */
package app.tasks;

/**
 * Hosts work whose start and end are reported to listener.
 */
public final class WorkerHost {
    public final Listener listener;

    public WorkerHost(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onStarted();

        void onFinished();
    }

    public final class HostTask {
        public final WorkerHost outer = WorkerHost.this;
    }
}
