/*
 * Maps each upstream value to an (hqCover, book) pair and emits it downstream; the value must be a
 * PlayerXViewModelState.DataState or the cast throws.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class BookCoverCollector(
    private val collector: FlowCollector<Pair<String?, DetailedBookDomain>>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as PlayerXViewModelState.DataState
        collector.emit(value.hqCover to value.bookPlayerX.book)
    }
}
