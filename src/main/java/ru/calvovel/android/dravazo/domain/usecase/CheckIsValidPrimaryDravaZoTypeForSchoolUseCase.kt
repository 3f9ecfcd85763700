/*
 * Decides whether a primary offer type may be shown in the school flow, returning true for
 * subscription, library, owned and preordered states and false for every purchase, free-reading
 * and webtoon offer. GetDravaZoFullInfoForSchoolUseCase uses it to keep or replace a book's
 * primary offer.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain

/**
 * Checks whether the given [PrimaryDravaZoTypeDomain] is allowed for school.
 */
class CheckIsValidPrimaryDravaZoTypeForSchoolUseCase {

    /**
     * The when is an expression with no else branch, so a new subtype of PrimaryDravaZoTypeDomain
     * stops compilation until it is given an explicit school verdict here.
     */
    operator fun invoke(primaryDravaZoTypeDomain: PrimaryDravaZoTypeDomain): Boolean {
        return when (primaryDravaZoTypeDomain) {
            // Subscription, library and already-owned or preordered states pass; purchase, free,
            // belverex and webtoon offers are rejected.
            PrimaryDravaZoTypeDomain.TakeBySubscription -> true
            PrimaryDravaZoTypeDomain.LocalOfferArtIsTakenBySubscription -> true
            PrimaryDravaZoTypeDomain.TakeFromLibrary -> true
            // Both local offers that GetDravaZoFullInfoForSchoolUseCase substitutes when the
            // server offer is rejected, RequestFromLibrary and
            // LocalOfferForSchoolArtIsRequestedFromLibrary, pass this check.
            PrimaryDravaZoTypeDomain.RequestFromLibrary -> true
            PrimaryDravaZoTypeDomain.LocalOfferArtIsMine -> true
            // The already-preordered local state passes, while the Preorder offer further down is
            // rejected.
            PrimaryDravaZoTypeDomain.LocalOfferArtIsPreordered -> true
            PrimaryDravaZoTypeDomain.LocalOfferForSchoolArtIsRequestedFromLibrary -> true
            is PrimaryDravaZoTypeDomain.BuyBelverex -> false
            PrimaryDravaZoTypeDomain.FourthArtGift -> false
            PrimaryDravaZoTypeDomain.Free -> false
            PrimaryDravaZoTypeDomain.FreeByDistribution -> false
            PrimaryDravaZoTypeDomain.LocalOfferOpenLitresApp -> false
            is PrimaryDravaZoTypeDomain.Ppd -> false
            is PrimaryDravaZoTypeDomain.Preorder -> false
            // Both free-reading variants are rejected. The plain subscription take passes, but
            // TakeBySubscriptionToken below does not.
            PrimaryDravaZoTypeDomain.ReadForFree -> false
            PrimaryDravaZoTypeDomain.ReadForFreeFragment -> false
            is PrimaryDravaZoTypeDomain.RenewBelverex -> false
            is PrimaryDravaZoTypeDomain.TakeByBelverex -> false
            is PrimaryDravaZoTypeDomain.AvailableWebtoonChapters -> false
            is PrimaryDravaZoTypeDomain.TakeBySubscriptionToken -> false
            is PrimaryDravaZoTypeDomain.LocalOfferReadFreeFakeDoor -> false
        }
    }

}
