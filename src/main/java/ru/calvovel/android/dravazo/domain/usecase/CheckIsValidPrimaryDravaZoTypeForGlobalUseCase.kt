/*
 * Maps each PrimaryDravaZoTypeDomain subtype to a fixed Boolean verdict with no state or other
 * inputs, so the result depends only on which subtype is passed.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain

class CheckIsValidPrimaryDravaZoTypeForGlobalUseCase {
    /**
     * Exhaustive when over the sealed type, so adding a subtype forces a decision here; belverex
     * purchase and renewal and the fake-door offer are the only rejected primary types.
     */
    operator fun invoke(primaryDravaZoTypeDomain: PrimaryDravaZoTypeDomain): Boolean = when (primaryDravaZoTypeDomain) {
        is PrimaryDravaZoTypeDomain.LocalOfferArtIsMine -> true
        // Singleton subtypes are matched by equality rather than with is; for an object this is
        // the same test, and it still counts toward exhaustiveness.
        PrimaryDravaZoTypeDomain.FourthArtGift -> true
        PrimaryDravaZoTypeDomain.Free -> true
        PrimaryDravaZoTypeDomain.FreeByDistribution -> true
        PrimaryDravaZoTypeDomain.LocalOfferArtIsPreordered -> true
        PrimaryDravaZoTypeDomain.LocalOfferArtIsTakenBySubscription -> true
        PrimaryDravaZoTypeDomain.LocalOfferOpenLitresApp -> true
        is PrimaryDravaZoTypeDomain.Ppd -> true
        is PrimaryDravaZoTypeDomain.Preorder -> true
        PrimaryDravaZoTypeDomain.ReadForFree -> true
        PrimaryDravaZoTypeDomain.ReadForFreeFragment -> true
        PrimaryDravaZoTypeDomain.RequestFromLibrary -> true
        is PrimaryDravaZoTypeDomain.TakeByBelverex -> true
        PrimaryDravaZoTypeDomain.TakeBySubscription -> true
        // Ppd, Preorder and the other is-matched subtypes are accepted whatever data they carry,
        // since an is-check looks only at the type.
        PrimaryDravaZoTypeDomain.TakeFromLibrary -> true
        is PrimaryDravaZoTypeDomain.AvailableWebtoonChapters -> true
        is PrimaryDravaZoTypeDomain.TakeBySubscriptionToken -> true
        is PrimaryDravaZoTypeDomain.RenewBelverex -> false
        is PrimaryDravaZoTypeDomain.BuyBelverex -> false
        PrimaryDravaZoTypeDomain.LocalOfferReadFreeFakeDoor -> false
    }
}
