/*
 * Collects book positions and wraps each pointer in a BookPosition for the presenter, but only
 * while the reader book allows showing the position dialog on start; values emitted otherwise are
 * dropped.
 */
package ru.calvovel.android.reader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.bookposition.domain.model.BookPositionDomain
import ru.calvovel.android.core.models.reader.BookPosition

class ReaderViewActivityObserveBookPositionInlinedObserveDefaultClosure(val activity: ReaderViewActivity) : FlowCollector<BookPositionDomain> {
    override suspend fun emit(bookPositionDomain: BookPositionDomain) {
        if (activity.readerBook.canShowDialogPositionOnStart) {
            activity.readerPresenter.updatePosition(BookPosition(bookPositionDomain.pointer))
        }
    }
}
