/*
 * Submitted work, and any exception it throws, completes inside execute before execute returns.
 */
package app.tasks2

import java.util.concurrent.Executor

/**
 * Runs each command at once on the calling thread.
 */
object CollectionsJvm : Executor {
    override fun execute(command: Runnable) = command.run()
}
