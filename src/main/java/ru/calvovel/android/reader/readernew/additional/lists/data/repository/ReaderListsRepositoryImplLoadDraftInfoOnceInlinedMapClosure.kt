/*
 * Turns a flow of header info into a flow of book hub ids and does no work until it is collected.
 */
package ru.calvovel.android.reader.readernew.additional.lists.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.ListsHeaderInfo

class ReaderListsRepositoryImplLoadDraftInfoOnceInlinedMapClosure(
    private val source: Flow<ListsHeaderInfo>,
) : Flow<Long> {
    /**
     * Each call to collect starts a fresh collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<Long>) =
        source.collect(LoadDraftInfoOnceHubIdCollector(collector))
}
