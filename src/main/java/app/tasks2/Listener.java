package app.tasks2;

/**
 * A listener with no callbacks of its own.
 */
public interface Listener {
}
