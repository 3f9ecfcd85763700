/*
 * Flow body for the cover stream: collects the untyped source flow through BookCoverCollector, so
 * the given collector receives one cover-and-book pair per upstream state.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class PlayerXFragmentObserveBookCoverInlinedTransformPartStateClosure(
    private val flow: Flow<Any?>,
) : suspend (FlowCollector<Pair<String?, DetailedBookDomain>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<String?, DetailedBookDomain>>) {
        flow.collect(BookCoverCollector(collector))
    }
}
