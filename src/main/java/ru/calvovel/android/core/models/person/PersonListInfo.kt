/*
 * Summarizes a person for list and search results, with a book count and optional top genres, top
 * arts and cover.
 */
package ru.calvovel.android.core.models.person

import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.models.SearchType

data class PersonListInfo(
    val id: Long,
    val name: String,
    val booksCount: Int = 0,
    val topGenres: List<TopGenre>?,
    val topArts: List<TopArt>?,
    val coverUrl: String?,
    override val searchTypeTitle: String = "unknown"
): SearchItem {
    /**
     * Every instance is of type PERSON; since this is declared in the body, equals and copy ignore
     * it.
     */
    override val searchType: SearchType = SearchType.PERSON
}
