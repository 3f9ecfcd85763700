/*
 * Models the kinds of primary offer as a sealed hierarchy of objects and data classes, some
 * carrying offer data such as a rebill, a belverex id, tariff ids or webtoon chapters.
 * isEqualsToSecondaryType matches a primary type against a secondary type by kind alone. The
 * top-level extension reads a tariff id from any type that implements RenewableOfferWithTariffId.
 */
package ru.calvovel.android.dravazo.domain.model

import ru.calvovel.android.core.models.domain.RenewableOfferWithTariffId
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.core.models.purchase.RebillDomain

/**
 * Among the types declared here, only RenewBelverex and BuyBelverex implement
 * RenewableOfferWithTariffId, so every other type returns null.
 */
fun PrimaryDravaZoTypeDomain.getSubscriptionTariffIdFromOffer(): Int? =
    (this as? RenewableOfferWithTariffId)?.tariffId

sealed class PrimaryDravaZoTypeDomain {
    /**
     * Preparations to bought data
     */
    data object Free : PrimaryDravaZoTypeDomain()
    /**
     * isEqualsToSecondaryType ignores rebill, so a Ppd with or without a rebill matches the
     * secondary Ppd type.
     */
    data class Ppd(val rebill: RebillDomain? = null) : PrimaryDravaZoTypeDomain()
    data object ReadForFree : PrimaryDravaZoTypeDomain()
    data object FourthArtGift : PrimaryDravaZoTypeDomain()

    /**
     * Preparations to available data
     */
    data object TakeFromLibrary : PrimaryDravaZoTypeDomain()
    data class Preorder(val rebill: RebillDomain? = null) : PrimaryDravaZoTypeDomain()
    data object TakeBySubscription : PrimaryDravaZoTypeDomain()
    data object RequestFromLibrary : PrimaryDravaZoTypeDomain()
    data object ReadForFreeFragment : PrimaryDravaZoTypeDomain()
    data class TakeBySubscriptionToken(
        val subscriptionId: Long,
        val nextFreeBookDateText: String
    ) : PrimaryDravaZoTypeDomain()
    data object FreeByDistribution : PrimaryDravaZoTypeDomain()

    /**
     * Preparations to promo data
     */
    data class TakeByBelverex(val belverexId: Long) : PrimaryDravaZoTypeDomain()
    /**
     * RenewBelverex and BuyBelverex carry the same fields and are told apart only by their type,
     * which isEqualsToSecondaryType relies on.
     */
    data class RenewBelverex(
        val subscriptionClassId: Int,
        override val tariffId: Int
    ) : PrimaryDravaZoTypeDomain(),
        RenewableOfferWithTariffId
    data class BuyBelverex(
        val subscriptionClassId: Int,
        override val tariffId: Int
    ) : PrimaryDravaZoTypeDomain(),
        RenewableOfferWithTariffId

    /**
     * isEqualsToSecondaryType always returns false for this type, whatever chapters it holds.
     */
    data class AvailableWebtoonChapters(
        val artIds: List<Long>,
        val chapterNumbers: List<Int>,
        val chapterNumbersText: String
    ): PrimaryDravaZoTypeDomain()

    /**
     * Preparations to local data
     */
    data object LocalOfferReadFreeFakeDoor : PrimaryDravaZoTypeDomain()
    data object LocalOfferOpenLitresApp : PrimaryDravaZoTypeDomain()
    data object LocalOfferArtIsMine : PrimaryDravaZoTypeDomain()
    data object LocalOfferArtIsPreordered : PrimaryDravaZoTypeDomain()
    data object LocalOfferArtIsTakenBySubscription : PrimaryDravaZoTypeDomain()

    /**
     * Compares by subclass only and ignores all fields: RenewBelverex(1, 5) matches any secondary
     * RenewBelverex, but never a secondary BuyBelverex, even with equal ids. Only five types can
     * match; every other type returns false. The when has no else branch, so adding a subclass
     * requires a new case here.
     */
    fun isEqualsToSecondaryType(other: SecondaryDravaZoTypeDomain): Boolean = when (this) {
        is Ppd -> other is SecondaryDravaZoTypeDomain.Ppd
        is TakeBySubscriptionToken -> other is SecondaryDravaZoTypeDomain.TakeBySubscriptionToken
        is TakeByBelverex -> other is SecondaryDravaZoTypeDomain.TakeByBelverex
        is RenewBelverex -> other is SecondaryDravaZoTypeDomain.RenewBelverex
        is BuyBelverex -> other is SecondaryDravaZoTypeDomain.BuyBelverex

        is Free,
        is ReadForFree,
        is TakeFromLibrary,
        is Preorder,
        is TakeBySubscription,
        is RequestFromLibrary,
        is ReadForFreeFragment,
        is FreeByDistribution,
        is LocalOfferReadFreeFakeDoor,
        is LocalOfferOpenLitresApp,
        is LocalOfferArtIsMine,
        is LocalOfferArtIsPreordered,
        is LocalOfferArtIsTakenBySubscription,
        is FourthArtGift,
        is AvailableWebtoonChapters -> false
    }
}
