/*
 * Wraps book domain info as a search item that is always typed BOOK.
 */
package ru.calvovel.search.domain.models

import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

data class BookItem(
    val bookInfoDomain: BookInfoDomain,
    override val searchTypeTitle: String = ""
) : SearchItem {
    /**
     * Written out in full so it names the core SearchType rather than this package's model of the
     * same name.
     */
    override val searchType: ru.calvovel.android.core.models.SearchType
        get() = ru.calvovel.android.core.models.SearchType.BOOK

    val hubId = bookInfoDomain.hubId
}
