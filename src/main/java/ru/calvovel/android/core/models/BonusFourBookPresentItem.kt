/*
 * Bonus entry for a four-book present offer. Its expiry comes from the offer's validTillMillis, or
 * is 0 when there is no offer, and each book is a pending async load.
 */
package ru.calvovel.android.core.models

import kotlinx.coroutines.Deferred

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

data class BonusFourBookPresentItem(
    override val id: Long,
    val fourBookOffer: FourBookOffer?,
    val books: List<Deferred<BookInfoDomain>>
) : BonusListItem {
    override val type: BonusListType = BonusListType.FOUR_BOOK_PRESENT
    override val validTill: Long = fourBookOffer?.validTillMillis ?: 0L
    override val imageUrl: String? = null
    override val itemsLeft: String? = null
}
