/*
 * Locks the view's progress controls, and does nothing when the presenter has no view.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

internal class ReaderPresenterReaderPaginationObserverOnStartClosure1x1(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.readerView?.lockProgressControls()
    }
}
