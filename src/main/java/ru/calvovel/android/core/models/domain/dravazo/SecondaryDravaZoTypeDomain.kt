/*
 * Defines the kinds of secondary offer as a closed set of parcelable, serializable cases. Some
 * cases carry ids, dates or texts, and some carry nothing. The cases that also implement
 * RenewableOfferWithTariffId expose a tariffId. The extension at the end reads that id back
 * without matching each case.
 */
package ru.calvovel.android.core.models.domain.dravazo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.domain.RenewableOfferWithTariffId
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.models.purchase.RebillDomain

/**
 * Because the class is sealed, every subclass is declared here, so a when over this type can be
 * exhaustive. Each case needs both annotations to stay parcelable and serializable.
 */
@Serializable
public sealed class SecondaryDravaZoTypeDomain : Parcelable {
    @Parcelize
    @Serializable
    public data class Ppd(val rebill: RebillDomain? = null) : SecondaryDravaZoTypeDomain()

    @Parcelize
    @Serializable
    public data class TakeByBelverex(val belverexId: Long) : SecondaryDravaZoTypeDomain()

    @Parcelize
    @Serializable
    public data class TakeBySubscriptionToken(val subscriptionId: Long, val nextFreeBookDateText: String) : SecondaryDravaZoTypeDomain()

    /**
     * When subscriptionPlanId is not given, it falls back to the OPTIMAL plan id.
     */
    @Parcelize
    @Serializable
    public data class BuyLitresSubscription(
        val subscriptionClassId: Int,
        val subscriptionPlanId: Long = SubscriptionPlanTypeDomain.OPTIMAL.planId,
        override val tariffId: Int
    ) : SecondaryDravaZoTypeDomain(), RenewableOfferWithTariffId

    @Parcelize
    @Serializable
    public data class BuyBelverex(val subscriptionClassId: Int, override val tariffId: Int) : SecondaryDravaZoTypeDomain(), RenewableOfferWithTariffId

    /**
     * Expiration dates are kept as plain strings and are not parsed here.
     */
    @Parcelize
    @Serializable
    public data class RenewLitresSubscription(val subscriptionExpirationDate: String, val subscriptionClassId: Int, override val tariffId: Int) : SecondaryDravaZoTypeDomain(), RenewableOfferWithTariffId

    @Parcelize
    @Serializable
    public data class RenewBelverex(val subscriptionExpirationDate: String, val subscriptionClassId: Int, override val tariffId: Int) : SecondaryDravaZoTypeDomain(), RenewableOfferWithTariffId

    /**
     * Cases without data are data objects, so one shared instance serves every use and toString
     * prints the case name.
     */
    @Parcelize
    @Serializable
    public data object ReadForFreeWithAds : SecondaryDravaZoTypeDomain()

    @Parcelize
    @Serializable
    public data object ReadWithoutAdsAfterPurchase : SecondaryDravaZoTypeDomain()

    @Parcelize
    @Serializable
    public data object MegafonOneClick : SecondaryDravaZoTypeDomain()

    @Parcelize
    @Serializable
    public data object ReadWithoutAdsWithSubscription : SecondaryDravaZoTypeDomain()

    public companion object {
    }
}

/**
 * Returns tariffId for the four cases that implement RenewableOfferWithTariffId. For example,
 * RenewBelverex(..., tariffId = 3) gives 3, while any other case, such as Ppd, gives null.
 */
fun SecondaryDravaZoTypeDomain.getSubscriptionTariffIdFromOffer(): Int? = (this as? RenewableOfferWithTariffId)?.tariffId
