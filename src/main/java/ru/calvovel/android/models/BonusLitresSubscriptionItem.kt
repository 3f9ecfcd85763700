package ru.calvovel.android.models

import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.BonusListType

data class BonusLitresSubscriptionItem(
    override val id: Long,
    val belverex: Belverex
) : BonusListItem {
    override val type: BonusListType = BonusListType.LITRES_SUBSCRIPTION_EMPTY_COLLECTION
    override val imageUrl: String? get() = null
    override val itemsLeft: String? get() = null
    /**
     * Stored once at construction, so later changes to the belverex's expiry are not seen here.
     */
    override val validTill: Long = belverex.expireMillis
}
