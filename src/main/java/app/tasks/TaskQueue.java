/*
 * Each inner QueueTask sets its own flags and shifts its enclosing queue's shared running count,
 * so start then finish returns the count to its prior value.
 */
package app.tasks;

/**
 * Counts the tasks that have started and not yet finished.
 */
public final class TaskQueue {
    public int running;

    public final class QueueTask {
        public boolean started;
        public boolean finished;

        public void start() {
            started = true;
            running++;
        }

        public void finish() {
            finished = true;
            running--;
        }
    }
}
