/*
 * Same-thread dispatcher guarded by its own monitor; queue and running change only inside
 * synchronized blocks, while tasks run outside the lock.
 */
package ru.rustore.sdk.reactive.core

import java.util.concurrent.TimeUnit

// Runs tasks on the calling thread; tasks submitted while a drain is in progress are queued and run by that drain
object TrampolineDispatcher: Dispatcher {
    private val queue = kotlin.collections.ArrayDeque<() -> Unit>()
    private var running = false

    fun drainQueue() {
        synchronized(this) {
            // A drain already in progress, possibly on another thread, will pick up the newly
            // queued task, so this call returns at once.
            if (running) return
            running = true
        }

        while (true) {
            val task = synchronized(this) {
                val next = queue.removeFirstOrNull()
                if (next == null) {
                    running = false
                    return
                }
                next
            }
            try {
                task.invoke()
            } catch (t: Throwable) {
                synchronized(this) {
                    // Clearing the flag before rethrowing lets a later execute start a new drain;
                    // tasks still queued wait until then.
                    running = false
                }
                throw t
            }
        }
    }

    override fun execute(block: () -> Unit) {
        synchronized(this) {
            queue.addLast(block)
        }
        drainQueue()
    }

    override fun executeDelayed(
        time: Long,
        timeUnit: TimeUnit,
        block: () -> Unit
    ): Disposable {
        // Blocks the caller for the full delay, and the returned disposable cannot cancel it.
        timeUnit.sleep(time)
        synchronized(this) {
            queue.addLast(block)
        }
        drainQueue()
        return EmptyDisposable
    }

}
