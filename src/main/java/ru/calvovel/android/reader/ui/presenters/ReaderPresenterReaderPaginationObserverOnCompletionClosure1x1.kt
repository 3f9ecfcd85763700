/*
 * Suspend block that unlocks the progress controls for the current reader style and refreshes the
 * displayed read progress.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

internal class ReaderPresenterReaderPaginationObserverOnCompletionClosure1x1(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            readerView?.unlockProgressControls(bitmapBuilder.readerStyle)
            // The percentage comes from the current position's pointer. It falls back to 0 when
            // the reader is absent or returns null.
            readerView?.updateReadProgress(
                reader?.getPercentOfReadingForPointer(getCurrentBookPosition()?.pointer) ?: 0
            )
        }
    }
}
