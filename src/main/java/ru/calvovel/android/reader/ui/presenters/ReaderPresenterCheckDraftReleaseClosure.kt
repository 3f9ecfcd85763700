/*
 * Invokes the presenter's checkDraftDraftReleaseDateAndRefreshScenario with the current book's
 * hubId and ignores whatever it returns.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

internal class ReaderPresenterCheckDraftReleaseClosure(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.checkDraftDraftReleaseDateAndRefreshScenario.invoke(presenter.book.hubId)
    }
}
