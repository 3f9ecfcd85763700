/*
 * Suspend block that only tells the presenter navigation has finished, through onNavigated.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

internal class ReaderPresenterOnTocItemClickClosure1x1(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.onNavigated()
    }
}
