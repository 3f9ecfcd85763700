package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.domain.IntroductoryPeriodDomain
import ru.calvovel.android.purchases.requestorder.domain.model.renewable.AppliedPromocodeInfoDomain
import ru.calvovel.android.purchases.requestorder.domain.model.renewable.RenewableDurationDomain
import ru.calvovel.android.purchases.requestorder.domain.model.renewable.RenewableRenewalInfoDomain

/**
 * Model holding information about purchase position
 */
@Serializable
@Parcelize
sealed class PurchasePositionDomain: Parcelable {
    /**
     * Model for art positions.
     */
    @Serializable
    @Parcelize
    data class ArtForPurchase(
        val artId: Long,
        val title: String,
        val artType: Int,
        val coverUrl: String?,
        val coverRatio: Float,
        val authors: List<PurchaseAuthorShortDomain>,
        val discountedPriceType: Int?,
        val discountedPrice: PurchaseMoneyDomain,
        val originalPrice: PurchaseMoneyDomain
    ) : PurchasePositionDomain()

    /**
     * Model for renewable positions
     */
    @Serializable
    @Parcelize
    data class Renewable(
        val tariffId: Int,
        val planId: Long,
        val duration: RenewableDurationDomain,
        val renewalInfo: RenewableRenewalInfoDomain,
        val discountedPrice: PurchaseMoneyDomain,
        val originalPrice: PurchaseMoneyDomain,
        val isInGracePeriod: Boolean,
        val isTrialPeriodAvailable: Boolean,
        val appliedPromocodeInfo: AppliedPromocodeInfoDomain?,
        val isRenew: Boolean,
        val introductoryPeriod: IntroductoryPeriodDomain?
    ) : PurchasePositionDomain()

    /**
     * Model for putMoney positions
     */
    @Serializable
    @Parcelize
    data class PutMoney(
        val restrictions: PutMoneyRestrictionsDomain,
        val suggestions: List<PurchaseMoneyDomain>
    ) : PurchasePositionDomain()

    @Serializable
    @Parcelize
    data class Paper(
        val count: Int,
        val title: String?,
        val coverUrl: String?,
        val authors: List<PurchaseAuthorShortDomain>,
        val discountedPrice: PurchaseMoneyDomain,
        val purchaseType: PurchaseType
    ) : PurchasePositionDomain() {
        /**
         * Separates a paper position bought by paper book id from one bought by art id, while
         * itemId gives both a single id.
         */
        @Serializable
        @Parcelize
        sealed interface PurchaseType : Parcelable {
            @Serializable
            @Parcelize
            data class Book(val paperBookId: Long) : PurchaseType
            @Serializable
            @Parcelize
            data class Art(val artId: Long) : PurchaseType

            /**
             * Because PurchaseType is sealed with only Book and Art, the when needs no else
             * branch, and adding a subtype fails compilation here until it is mapped to an id.
             */
            val itemId: Long
                get() = when (this) {
                    is Art -> this.artId
                    is Book -> this.paperBookId
                }
        }
    }
}
