/*
 * Suspend block that asks the presenter to re-render the page range between each note's start and
 * end pointers, in list order; an empty diffQuotes list renders nothing.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reader.entities.ReaderSelectionNote

class ReaderPresenterReloadQuotesClosure(
    private val diffQuotes: ArrayList<ReaderSelectionNote>,
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        diffQuotes.forEach {
            presenter.renderPagesInRange(it.startPointer, it.endPointer)
        }
    }
}
