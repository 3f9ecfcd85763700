/*
 * Search result that pairs a source query with a fixed query.
 */
package ru.calvovel.android.domain.models

import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.models.SearchType

data class SearchCorrectionInfo(
    val sourceQuery: String,
    val fixedQuery: String,
    override val searchTypeTitle: String = "unknown",
) : SearchItem {
    /**
     * As a body property, it stays out of equals, hashCode and copy.
     */
    override val searchType = SearchType.CORRECTION
}
