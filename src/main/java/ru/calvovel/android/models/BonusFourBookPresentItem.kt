/*
 * A bonus list entry for a fourth-book offer, which may be null, with no image and no items-left
 * text.
 */
package ru.calvovel.android.models

import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.core.models.BonusListType

data class BonusFourBookPresentItem(
    override val id: Long,
    val fourthBookOffer: FourthBookOfferDomain?,
) : BonusListItem {
    override val type: BonusListType = BonusListType.FOUR_BOOK_PRESENT
    override val imageUrl: String? get() = null
    override val itemsLeft: String? get() = null
    /**
     * Read once at construction, so a null offer gives 0L.
     */
    override val validTill: Long = fourthBookOffer?.validTillMillis ?: 0L
}
