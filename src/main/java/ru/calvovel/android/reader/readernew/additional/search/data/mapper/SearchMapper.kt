/*
 * Converts a native search result into a domain hit. Results without a start pointer are dropped,
 * and the bridge supplies the page nearest to that pointer.
 */
package ru.calvovel.android.reader.readernew.additional.search.data.mapper

import ru.calvovel.android.reader.generated.ReaderSearchResult
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

internal object SearchMapper {

    fun toHit(native: ReaderSearchResult, bridge: ReaderBridge): SearchHit? {
        // A null pointer yields null, which the repository's mapNotNull drops.
        val pointer = native.originalStartPointer ?: return null
        return SearchHit(
            pointer = pointer,
            snippet = native.searchResult.orEmpty(),
            chapterTitle = native.chapterTitle.orEmpty(),
            pageNumber = bridge.getNearestPageNum(pointer),
        )
    }
}
