/*
 * A suspend function object that tells the presenter's reader view to update its scrolling styles,
 * using the style held by the presenter's bitmap builder.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.reader.base.UpdateUiFlag

class ReaderPresenterOnStartClosure3x1(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If readerView is null when this runs, the block is skipped and readerStyle is never
        // read.
        presenter.readerView?.apply {
            updateBookStyle(
                UpdateUiFlag.SCROLLING_STYLES,
                presenter.bitmapBuilder.readerStyle
            )
        }
    }
}
