// Stand-in for the media player's analytics event listener and its event time.
package analytics;

public interface EventListener {
    void onEvent(int kind, Object data);

    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
