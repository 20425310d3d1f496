/*
 * SUCCESS is one shared instance, so success can be tested by identity, while each Failure keeps
 * whatever Throwable ended the task.
 */
package app.tasks2;

/**
 * The outcome of a submitted task: success, or failure with its cause.
 */
public interface Outcome {
    State.Success SUCCESS = new State.Success();

    abstract class State {
        public static final class Success extends State {
        }

        public static final class Failure extends State {
            public final Throwable cause;

            public Failure(Throwable cause) {
                this.cause = cause;
            }
        }
    }
}
