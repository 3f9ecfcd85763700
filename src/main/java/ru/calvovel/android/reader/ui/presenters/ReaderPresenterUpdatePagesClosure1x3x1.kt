/*
 * Cancels the current-page and not-visible-page UI jobs, then the title job if one is set, waiting
 * for each to finish before cancelling the next.
 */
package ru.calvovel.android.reader.ui.presenters

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

internal class ReaderPresenterUpdatePagesClosure1x3x1(
    private val updateCurrentPageUiJob: Job,
    private val updateNotVisiblePageUiJob: Job,
    private val updateTitleJob: AtomicReference<Job?>,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        updateCurrentPageUiJob.cancelAndJoin()
        updateNotVisiblePageUiJob.cancelAndJoin()
        // The reference is read at call time, so the result is null when no title job is set.
        return updateTitleJob.get()?.cancelAndJoin()
    }
}
