package ru.calvovel.android.core.models

data class BonusLitresSubscriptionItem(
    override val id: Long,
    val belverex: Belverex
) : BonusListItem {
    /**
     * The type is fixed to the empty-collection kind whatever the belverex holds.
     */
    override val type: BonusListType = BonusListType.LITRES_SUBSCRIPTION_EMPTY_COLLECTION
    override val imageUrl: String? = null
    override val itemsLeft: String? = null
    /**
     * Expiry comes straight from the belverex's expireMillis.
     */
    override val validTill: Long = belverex.expireMillis
}
