/*
 * Genre search result with an id, a title and an optional book count that defaults to zero.
 */
package ru.calvovel.android.domain.models

import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.models.SearchType

data class GenreListInfo(
    val genreId: Long,
    val title: String,
    val bookCount: Int = 0,
    override val searchTypeTitle: String = "unknown",
) : SearchItem {
    /**
     * Declared in the body, so equals, copy and toString ignore it.
     */
    override val searchType = SearchType.GENRE
}
