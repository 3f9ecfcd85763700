/*
 * Decides whether a secondary offer type may appear in the school flow. Every listed type,
 * covering purchases, subscriptions, belverex, one-click payment and ad-related reading, returns
 * false. As a result, GetDravaZoFullInfoForSchoolUseCase's mapNotNull removes every secondary
 * offer, and the list ends up empty. The when has no else branch, so adding a type forces an
 * explicit decision here.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain

class CheckIsValidSecondaryDravaZoTypeForSchoolUseCase {

    operator fun invoke(secondaryDravaZoTypeDomain: SecondaryDravaZoTypeDomain): Boolean {
        return when (secondaryDravaZoTypeDomain) {
            SecondaryDravaZoTypeDomain.Ppd -> false
            is SecondaryDravaZoTypeDomain.TakeByBelverex -> false
            is SecondaryDravaZoTypeDomain.RenewBelverex -> false
            is SecondaryDravaZoTypeDomain.RenewLitresSubscription -> false
            is SecondaryDravaZoTypeDomain.BuyBelverex -> false
            is SecondaryDravaZoTypeDomain.BuyLitresSubscription -> false
            // One-click payment is rejected along with the other purchase routes.
            SecondaryDravaZoTypeDomain.MegafonOneClick -> false
            is SecondaryDravaZoTypeDomain.TakeBySubscriptionToken -> false
            SecondaryDravaZoTypeDomain.BuyLitresSubscriptionPlans -> false
            // Ad-supported and ad-free reading options are rejected as well.
            SecondaryDravaZoTypeDomain.ReadForFreeWithAds -> false
            SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase -> false
            SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription -> false
        }
    }

}
