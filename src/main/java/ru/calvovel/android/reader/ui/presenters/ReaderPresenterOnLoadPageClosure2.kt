/*
 * A suspend block that hides the reader view's popup and pickers and returns the pickers call's
 * result, or null without a view.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

internal class ReaderPresenterOnLoadPageClosure2(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        presenter.readerView?.hidePopup()
        return presenter.readerView?.hidePickers()
    }
}
