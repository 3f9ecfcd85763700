/*
 * Reapplies the bitmap builder's current reader style to the reader view with the SCROLLING_STYLES
 * flag; when readerView is null, nothing happens.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reader.base.UpdateUiFlag

internal class ReaderPresenterDisableLoadingAndUpdateStylesClosure1x1(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.readerView?.updateBookStyle(
            UpdateUiFlag.SCROLLING_STYLES,
            presenter.bitmapBuilder.readerStyle
        )
    }
}
