/*
 * Converts each ReaderState into a ListsHeaderInfo and emits it downstream, one header per state.
 */
package ru.calvovel.android.reader.readernew.additional.lists.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.ListsHeaderInfo
import ru.calvovel.android.reader.readernew.contract.ReaderState

class SpecialHeaderCollector(
    private val collector: FlowCollector<ListsHeaderInfo>,
) : FlowCollector<ReaderState> {
    override suspend fun emit(value: ReaderState) {
        // A null bookTitle becomes an empty string, and the other fields are passed through
        // unchanged in constructor order.
        val info = ListsHeaderInfo(
            value.bookTitle ?: "",
            value.bookAuthor,
            value.isFragment,
            value.bookHubId,
            value.bookIsEncrypted,
        )
        collector.emit(info)
    }
}
