/*
 * Makes sure only one run of f is active at a time, with at most one run waiting behind it. The
 * currentJob and nextJob references are passed in, so every call made with the same pair shares
 * this queue. Each wrapping coroutine joins the job f returns. It then moves any queued job into
 * currentJob and starts it, so the queue drains in a chain.
 */
package ru.calvovel.android.reader.ui.presenters

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Runs f right away when nothing is running; otherwise replaces the queued job with a lazy one
// that is started once the current job has finished.
class ReaderPresenterCompanionDebounceClosure(
    private val currentJob: AtomicReference<Job?>,
    private val nextJob: AtomicReference<Job?>,
    private val coroutineContext: CoroutineContext,
    private val f: () -> Job?
) : () -> Unit {

    override operator fun invoke() {
        // True when currentJob is null or already completed, since a null isCompleted differs from
        // false.
        if (currentJob.get()?.isCompleted != false) {
            val nextJobVal = nextJob.get()
            if (nextJobVal != null) {
                // The queued job was created lazily, so it only begins when start() is called.
                currentJob.set(nextJobVal)
                nextJob.set(null)

                currentJob.get()?.start()
            } else {
                currentJob.set(
                    CoroutineScope(coroutineContext)
                        .launch {
                            // If f returns null there is nothing to wait for, and the hand-off to
                            // the queued job happens at once.
                            f()?.join()

                            val queuedJob = nextJob.get()
                            if (queuedJob != null) {
                                currentJob.set(queuedJob)
                                nextJob.set(null)
                                currentJob.get()?.start()
                            }
                        }
                )
            }
        } else {
            // The earlier waiting job is cancelled, so only the latest call survives. With three
            // calls during one run, only the third call's f runs afterwards.
            nextJob.get()?.cancel()

            nextJob.set(
                CoroutineScope(coroutineContext)
                    .async(start = CoroutineStart.LAZY) {
                        f()?.join()

                        val queuedJob = nextJob.get()
                        if (queuedJob != null) {
                            currentJob.set(queuedJob)
                            nextJob.set(null)
                            currentJob.get()?.start()
                        }
                    }
            )
        }
    }
}
