/*
 * Reports a captured integer progress, together with the book's hubId, to the presenter's fragment
 * analytics helper; the scope argument is not used.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

internal class ReaderPresenterSendFragmentAnalyticsClosure(
    private val presenter: ReaderPresenter,
    private val progress: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.fragmentAnalyticsHelper.onProgressChanged(
            progress,
            presenter.book.hubId
        )
    }
}
