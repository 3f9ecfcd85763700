/*
 * Holds one sequence as a search result, filling in a book count and type title when they are
 * omitted.
 */
package ru.calvovel.android.core.models.sequence

import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.models.SearchType
import ru.calvovel.android.core.models.person.TopArt

data class SequenceListInfo constructor(
    val id: Long,
    val title: String,
    val booksCount: Int = 0,
    val topArts: List<TopArt>,
    override val searchTypeTitle: String = "unknown"
) : SearchItem {
    /**
     * Computed on each read, so it always returns SEQUENCE.
     */
    override val searchType: SearchType
        get() = SearchType.SEQUENCE
}
