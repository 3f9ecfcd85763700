/*
 * Maps each DraftInfo to the repository's highlightedDraftChaptersScenario flow and forwards every
 * item that flow emits.
 */
package ru.calvovel.android.reader.readernew.additional.lists.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.DraftInfo

class ReaderListsRepositoryImplSpecialInlinedFlatMapLatestClosure(
    private val repository: ReaderListsRepositoryImpl,
) : suspend (FlowCollector<Any?>, DraftInfo) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, draftInfo: DraftInfo) {
        // draftInfo is not read here; the hub id comes from the header's value at the moment of
        // the call.
        val scenario = repository.highlightedDraftChaptersScenario(repository.header.value.bookHubId)
        collector.emitAll(scenario)
    }
}
