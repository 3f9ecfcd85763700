/*
 * Applies the bitmapBuilder's current readerStyle to the reader view with the SCROLLING_STYLES
 * flag. Does nothing when readerView is null.
 */
package ru.calvovel.android.reader.ui.presenters

import ru.calvovel.android.reader.base.UpdateUiFlag
import kotlinx.coroutines.CoroutineScope

class ReaderPresenterInitReaderClosure2x2(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.readerView?.updateBookStyle(
            UpdateUiFlag.SCROLLING_STYLES,
            presenter.bitmapBuilder.readerStyle
        )
    }
}
