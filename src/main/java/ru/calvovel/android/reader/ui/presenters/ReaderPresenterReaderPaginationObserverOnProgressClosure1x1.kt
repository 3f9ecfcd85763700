/*
 * Pushes a captured parse progress value to the presenter's view and locks its progress controls;
 * without a view both calls are skipped.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

internal class ReaderPresenterReaderPaginationObserverOnProgressClosure1x1(
    private val presenter: ReaderPresenter,
    private val progress: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.readerView?.updateParseProgress(progress)
        presenter.readerView?.lockProgressControls()
    }
}
