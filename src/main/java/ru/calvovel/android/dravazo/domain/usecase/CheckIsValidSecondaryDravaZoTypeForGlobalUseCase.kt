/*
 * Maps each SecondaryDravaZoTypeDomain subtype to a fixed Boolean verdict with no state, so the
 * answer depends only on the subtype passed in. Of the belverex types, TakeByBelverex returns true
 * while RenewBelverex and BuyBelverex return false.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain

class CheckIsValidSecondaryDravaZoTypeForGlobalUseCase {
    /**
     * Subscription-based and Ppd offers are accepted; belverex, Megafon one-click and the
     * ad-related offers are rejected, and new subtypes must be classified here.
     */
    operator fun invoke(secondaryDravaZoTypeDomain: SecondaryDravaZoTypeDomain): Boolean =
        when (secondaryDravaZoTypeDomain) {
            is SecondaryDravaZoTypeDomain.Ppd -> true
            is SecondaryDravaZoTypeDomain.TakeByBelverex -> true
            is SecondaryDravaZoTypeDomain.BuyLitresSubscription -> true
            is SecondaryDravaZoTypeDomain.TakeBySubscriptionToken -> true
            is SecondaryDravaZoTypeDomain.RenewLitresSubscription -> true

            is SecondaryDravaZoTypeDomain.RenewBelverex -> false
            is SecondaryDravaZoTypeDomain.BuyBelverex -> false
            // MegafonOneClick and the three ad-related entries are singletons matched by equality,
            // and all four return false.
            SecondaryDravaZoTypeDomain.MegafonOneClick -> false
            SecondaryDravaZoTypeDomain.ReadForFreeWithAds -> false
            SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase -> false
            SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription -> false
        }
}
