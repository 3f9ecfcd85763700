/*
 * Models an applied promocode as one of three serializable, parcelable variants; all expose
 * bonusMonths, but only OnlyBonusMonths guarantees it is non-null.
 */
package ru.calvovel.android.core.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface AppliedPromocodeDomain : Parcelable {
    val bonusMonths: Int?

    @Serializable
    @Parcelize
    data class FlatDiscount(
        val discount: Float,
        override val bonusMonths: Int?,
    ) : AppliedPromocodeDomain

    /**
     * Narrows bonusMonths to a non-null Int, so this variant always carries bonus months and never
     * a discount.
     */
    @Serializable
    @Parcelize
    data class OnlyBonusMonths(
        override val bonusMonths: Int,
    ) : AppliedPromocodeDomain

    @Serializable
    @Parcelize
    data class RelativeDiscount(
        val percent: Float,
        override val bonusMonths: Int?,
    ) : AppliedPromocodeDomain
}
