// Stand-in for the futures library's cancellation side: registered actions run when the future is cancelled.
package concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Canceller implements Runnable {
    private final List<Runnable> actions = new ArrayList<>();
    private boolean cancelled;

    public synchronized void register(Runnable action, Executor executor) {
        Runnable queued = () -> executor.execute(action);
        if (cancelled) {
            queued.run();
        } else {
            actions.add(queued);
        }
    }

    @Override
    public void run() {
        List<Runnable> due;
        synchronized (this) {
            cancelled = true;
            due = new ArrayList<>(actions);
            actions.clear();
        }
        for (Runnable action : due) action.run();
    }
}
