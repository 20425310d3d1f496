/*
 * Implements Listener without adding any members of its own.
 */
package app.tasks2

class NoOpListener : Listener
