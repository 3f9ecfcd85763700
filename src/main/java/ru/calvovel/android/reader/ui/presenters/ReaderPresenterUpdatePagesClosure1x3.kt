/*
 * Waits for the current-page job and then the off-screen-page job. Whether both finish or this
 * coroutine is cancelled first, it cancels and joins both, plus any title job stored at that
 * point.
 */
package ru.calvovel.android.reader.ui.presenters

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext

class ReaderPresenterUpdatePagesClosure1x3(
    private val updateCurrentPageUiJob: Job,
    private val updateNotVisiblePageUiJob: Job,
    private val updateTitleJob: AtomicReference<Job?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            updateCurrentPageUiJob.join()
            updateNotVisiblePageUiJob.join()
        } finally {
            // always stop the page update jobs, even when this coroutine is cancelled
            withContext(NonCancellable) {
                updateCurrentPageUiJob.cancelAndJoin()
                updateNotVisiblePageUiJob.cancelAndJoin()
                // The reference is read here, during cleanup, so it includes a job the
                // current-page closure stored while the waits ran. If nothing was stored, no title
                // job is cancelled.
                updateTitleJob.get()?.cancelAndJoin()
            }
        }
    }
}
