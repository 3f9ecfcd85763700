package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reader.ui.ReaderViewActivity

class ReaderPresenterInitReaderClosure2x2(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the scrolling styles are reapplied, taken from the style held by the bitmap
        // builder.
        presenter.readerView?.updateBookStyle(
            ReaderViewActivity.UpdateUiFlag.SCROLLING_STYLES,
            presenter.bitmapBuilder.readerStyle
        )
    }
}
