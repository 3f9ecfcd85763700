/*
 * Exposes a flow of ListsHeaderInfo built from a flow of ReaderState, converting each state
 * through SpecialHeaderCollector as it is collected.
 */
package ru.calvovel.android.reader.readernew.additional.lists.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.ListsHeaderInfo
import ru.calvovel.android.reader.readernew.contract.ReaderState

class ReaderListsRepositoryImplSpecialInlinedMapClosure(
    private val source: Flow<ReaderState>,
) : Flow<ListsHeaderInfo> {
    /**
     * Each call to collect collects the source again.
     */
    override suspend fun collect(collector: FlowCollector<ListsHeaderInfo>) =
        source.collect(SpecialHeaderCollector(collector))
}
