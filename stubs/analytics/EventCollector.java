// Stand-in for the media player's analytics collector.
package analytics;

import android.os.SystemClock;
import java.util.HashMap;
import java.util.Map;

public class EventCollector {
    public final c0.n_2<EventListener> listeners = new c0.n_2<>();
    public final Map<Integer, EventListener.EventTime> eventTimes = new HashMap<>();

    public EventListener.EventTime currentEventTime() {
        // Only clock time here; the real collector adds playback position.
        return new EventListener.EventTime(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventListener.EventTime eventTime, int eventType, c0.n_2.a_2 event) {
        eventTimes.put(eventType, eventTime);
        listeners.send(event);
    }
}
