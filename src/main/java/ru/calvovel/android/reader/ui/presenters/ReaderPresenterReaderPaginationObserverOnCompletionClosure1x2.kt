/*
 * Suspend block that refreshes the TOC list, then reports the current reading position.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

internal class ReaderPresenterReaderPaginationObserverOnCompletionClosure1x2(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            readerView?.updateTocListIfNeccessary()
            // Reported as not user-driven, with the same percentage fallback of 0 when the reader
            // or pointer is missing.
            positionUpdated(
                userChanged = false,
                progressPerc = reader?.getPercentOfReadingForPointer(getCurrentBookPosition()?.pointer) ?: 0
            )
        }
    }
}
