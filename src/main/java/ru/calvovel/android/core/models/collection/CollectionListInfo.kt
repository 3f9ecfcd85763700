/*
 * Holds a collection's summary as a search result. topArts may be null, and searchTypeTitle falls
 * back to "unknown" when not given.
 */
package ru.calvovel.android.core.models.collection

import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.models.SearchType
import ru.calvovel.android.core.models.person.TopArt

data class CollectionListInfo(
    val collectionId: Long,
    val title: String,
    val booksCount: Int,
    val topArts: List<TopArt>?,
    override val searchTypeTitle: String = "unknown",
) : SearchItem {

    override val searchType = SearchType.COLLECTION
}
