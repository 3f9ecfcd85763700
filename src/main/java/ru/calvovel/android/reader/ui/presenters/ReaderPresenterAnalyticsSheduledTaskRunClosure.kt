/*
 * Sends read analytics under the presenter's readAnalyticsMutex, so this scheduled run cannot
 * interleave with page-turn sends that hold the same lock.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class ReaderPresenterAnalyticsSheduledTaskRunClosure(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.readAnalyticsMutex.withLock {
            presenter.sendReadAnalytics()
        }
    }
}
