/*
 * Narrows each header value to its bookHubId before passing it to a collector of Long.
 */
package ru.calvovel.android.reader.readernew.additional.lists.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.ListsHeaderInfo

class LoadDraftInfoOnceHubIdCollector(
    private val collector: FlowCollector<Long>,
) : FlowCollector<ListsHeaderInfo> {
    /**
     * Suspends until the wrapped collector has accepted the id.
     */
    override suspend fun emit(value: ListsHeaderInfo) = collector.emit(value.bookHubId)
}
