/*
 * Turns a remote offer type and its optional meta info into a primary or a secondary domain action
 * for a book card. The two methods share no state, and a caller can pass the same remote value and
 * meta info to each. Each method returns null in two cases: the type has no counterpart in that
 * role, or a field the domain object needs is missing from the meta info. A null result alone does
 * not tell the caller which of the two happened.
 */
package ru.calvovel.android.dravazo.data

import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.network.foundation.models.books.card.DravaZoTypeRemote
import ru.calvovel.android.network.foundation.models.books.card.MetaInfo

/**
 * Has no fields, so calls do not depend on earlier calls or on which instance is used.
 */
class DravaZoTypeResponseMapper {

    /**
     * Every remote constant is listed and there is no else branch, so a new constant fails
     * compilation until it is placed here. A `?: return null` inside a constructor argument exits
     * the whole method, not just that branch.
     */
    fun toPrimaryDomain(
        remoteType: DravaZoTypeRemote,
        metaInfo: MetaInfo?
    ): PrimaryDravaZoTypeDomain? { return when (remoteType) {
        // The rebill is optional. With null metaInfo, or no last used rebill, the result is still
        // Ppd(rebill = null), unlike the subscription branches below.
        DravaZoTypeRemote.PPD -> PrimaryDravaZoTypeDomain.Ppd(
            rebill = metaInfo?.lastUsedRebill?.toRebillDomain()
        )
        DravaZoTypeRemote.REQUEST_FROM_LIBRARY ->
            PrimaryDravaZoTypeDomain.RequestFromLibrary
        DravaZoTypeRemote.TAKE_FROM_LIBRARY ->
            PrimaryDravaZoTypeDomain.TakeFromLibrary
        DravaZoTypeRemote.TAKE_BY_SUBSCRIPTION ->
            PrimaryDravaZoTypeDomain.TakeBySubscription
        DravaZoTypeRemote.PREORDER ->
            PrimaryDravaZoTypeDomain.Preorder(
                rebill = metaInfo?.lastUsedRebill?.toRebillDomain()
            )
        // Both ids are required. The first argument uses metaInfo? and returns null if it is
        // absent. After that check metaInfo is smart-cast to non-null, which is why the second
        // argument reads metaInfo without a safe call, so keep this argument order.
        DravaZoTypeRemote.BUY_BELVEREX ->
            PrimaryDravaZoTypeDomain.BuyBelverex(
                subscriptionClassId = metaInfo?.defaultSubscriptionOffer?.subscriptionClassId ?: return null,
                tariffId = metaInfo.defaultSubscriptionOffer?.tariffId ?: return null
            )
        DravaZoTypeRemote.RENEW_BELVEREX ->
            PrimaryDravaZoTypeDomain.RenewBelverex(
                subscriptionClassId = metaInfo?.defaultSubscriptionOffer?.subscriptionClassId ?: return null,
                tariffId = metaInfo.defaultSubscriptionOffer?.tariffId ?: return null
            )
        DravaZoTypeRemote.FOURTH_ART_GIFT ->
            PrimaryDravaZoTypeDomain.FourthArtGift
        DravaZoTypeRemote.FREE_BY_DISTRIBUTION ->
            PrimaryDravaZoTypeDomain.FreeByDistribution
        DravaZoTypeRemote.FREE ->
            PrimaryDravaZoTypeDomain.Free
        DravaZoTypeRemote.READ_FOR_FREE ->
            PrimaryDravaZoTypeDomain.ReadForFree
        // A missing belverexId drops the action, and a present one is converted with toLong()
        // before use.
        DravaZoTypeRemote.TAKE_BY_BELVEREX ->
            PrimaryDravaZoTypeDomain.TakeByBelverex(
                belverexId = metaInfo?.belverexId?.toLong() ?: return null
            )
        // Needs both subscriptionId and the next free book date text; if either is missing, the
        // method returns null.
        DravaZoTypeRemote.TAKE_BY_SUBSCRIPTION_TOKEN ->
            PrimaryDravaZoTypeDomain.TakeBySubscriptionToken(
                subscriptionId = metaInfo?.subscriptionId ?: return null,
                nextFreeBookDateText = metaInfo.nextFreeBookDate ?: return null
            )
        DravaZoTypeRemote.READ_FREE_FRAGMENT ->
            PrimaryDravaZoTypeDomain.ReadForFreeFragment
        // All three webtoon fields must be present. For example, artIds and chapterNumbers set but
        // chapterNumbersText null gives null, not a partial object.
        DravaZoTypeRemote.WEBTOON_AVAILABLE_CHAPTERS ->
            PrimaryDravaZoTypeDomain.AvailableWebtoonChapters(
                artIds = metaInfo?.webtoonButtonInfo?.artIds ?: return null,
                chapterNumbers = metaInfo.webtoonButtonInfo?.chapterNumbers ?: return null,
                chapterNumbersText = metaInfo.webtoonButtonInfo?.chapterNumbersText ?: return null
            )
        // Three distinct remote types collapse into one primary value here, while
        // toSecondaryDomain keeps each of them separate.
        DravaZoTypeRemote.READ_WITHOUT_ADS_AFTER_PURCHASE,
        DravaZoTypeRemote.READ_WITHOUT_ADS_WITH_SUBSCRIPTION,
        DravaZoTypeRemote.READ_FOR_FREE_WITH_ADS ->
            PrimaryDravaZoTypeDomain.LocalOfferReadFreeFakeDoor
        // These have no primary form. BUY_SUBSCRIPTION, RENEW_SUBSCRIPTION and the one-click type
        // map only in toSecondaryDomain, and UNSUPPORTED maps in neither method.
        DravaZoTypeRemote.RENEW_SUBSCRIPTION,
        DravaZoTypeRemote.BUY_SUBSCRIPTION,
        DravaZoTypeRemote.UNSUPPORTED,
        DravaZoTypeRemote.MEGAFON_ONE_CLICK -> null
    } }

    /**
     * Secondary counterpart of toPrimaryDomain. Types such as BUY_BELVEREX, PPD or
     * TAKE_BY_BELVEREX map in both roles, while FREE, PREORDER and the library types never yield
     * a secondary action.
     */
    fun toSecondaryDomain(
        remoteType: DravaZoTypeRemote,
        metaInfo: MetaInfo?
    ): SecondaryDravaZoTypeDomain? { return when (remoteType) {
        DravaZoTypeRemote.BUY_SUBSCRIPTION ->
            SecondaryDravaZoTypeDomain.BuyLitresSubscription(
                subscriptionClassId = metaInfo?.defaultSubscriptionOffer?.subscriptionClassId ?: return null,
                tariffId = metaInfo.defaultSubscriptionOffer?.tariffId ?: return null
            )
        DravaZoTypeRemote.BUY_BELVEREX ->
            SecondaryDravaZoTypeDomain.BuyBelverex(
                subscriptionClassId = metaInfo?.defaultSubscriptionOffer?.subscriptionClassId ?: return null,
                tariffId = metaInfo.defaultSubscriptionOffer?.tariffId ?: return null
            )
        DravaZoTypeRemote.PPD ->
            SecondaryDravaZoTypeDomain.Ppd(
                rebill = metaInfo?.lastUsedRebill?.toRebillDomain()
            )
        // Unlike the buy branch, renewal also needs an expiration date. It is checked first, so
        // the smart cast covers the offer fields that follow.
        DravaZoTypeRemote.RENEW_SUBSCRIPTION ->
            SecondaryDravaZoTypeDomain.RenewLitresSubscription(
                subscriptionExpirationDate = metaInfo?.subscriptionExpirationDate ?: return null,
                subscriptionClassId = metaInfo.defaultSubscriptionOffer?.subscriptionClassId ?: return null,
                tariffId = metaInfo.defaultSubscriptionOffer?.tariffId ?: return null
            )
        // Reads belverexExpirationDate but passes it as subscriptionExpirationDate. A null in any
        // of the three fields yields null.
        DravaZoTypeRemote.RENEW_BELVEREX ->
            SecondaryDravaZoTypeDomain.RenewBelverex(
                subscriptionExpirationDate = metaInfo?.belverexExpirationDate ?: return null,
                subscriptionClassId = metaInfo.defaultSubscriptionOffer?.subscriptionClassId ?: return null,
                tariffId = metaInfo.defaultSubscriptionOffer?.tariffId ?: return null
            )
        DravaZoTypeRemote.TAKE_BY_BELVEREX ->
            SecondaryDravaZoTypeDomain.TakeByBelverex(
                belverexId = metaInfo?.belverexId?.toLong() ?: return null
            )
        DravaZoTypeRemote.MEGAFON_ONE_CLICK ->
            SecondaryDravaZoTypeDomain.MegafonOneClick
        DravaZoTypeRemote.TAKE_BY_SUBSCRIPTION_TOKEN ->
            SecondaryDravaZoTypeDomain.TakeBySubscriptionToken(
                subscriptionId = metaInfo?.subscriptionId ?: return null,
                nextFreeBookDateText = metaInfo.nextFreeBookDate ?: return null
            )
        DravaZoTypeRemote.READ_WITHOUT_ADS_AFTER_PURCHASE ->
            SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase
        DravaZoTypeRemote.READ_WITHOUT_ADS_WITH_SUBSCRIPTION ->
            SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription
        DravaZoTypeRemote.READ_FOR_FREE_WITH_ADS ->
            SecondaryDravaZoTypeDomain.ReadForFreeWithAds
        // READ_FREE_FRAGMENT, WEBTOON_AVAILABLE_CHAPTERS and FOURTH_ART_GIFT also return null
        // here, although each one has a primary form.
        DravaZoTypeRemote.UNSUPPORTED,
        DravaZoTypeRemote.FREE,
        DravaZoTypeRemote.FREE_BY_DISTRIBUTION,
        DravaZoTypeRemote.READ_FOR_FREE,
        DravaZoTypeRemote.FOURTH_ART_GIFT,
        DravaZoTypeRemote.PREORDER,
        DravaZoTypeRemote.REQUEST_FROM_LIBRARY,
        DravaZoTypeRemote.TAKE_FROM_LIBRARY,
        DravaZoTypeRemote.TAKE_BY_SUBSCRIPTION,
        DravaZoTypeRemote.READ_FREE_FRAGMENT,
        DravaZoTypeRemote.WEBTOON_AVAILABLE_CHAPTERS -> null
    } }
}
