/*
 * Decides whether a primary offer should be built with no secondary offers at all. The answer is
 * true only when IsNeedToIgnoreSecondaryDravaZoListUseCase says the secondary list can be ignored
 * and the primary type is in the first group of the when: Free, FreeByDistribution, FourthArtGift,
 * Ppd, Preorder or LocalOfferOpenLitresApp. Every other listed type gives false.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.AvailableWebtoonChapters
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.BuyBelverex
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.FourthArtGift
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.Free
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.FreeByDistribution
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.LocalOfferArtIsMine
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.LocalOfferArtIsPreordered
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.LocalOfferArtIsTakenBySubscription
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.LocalOfferOpenLitresApp
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.LocalOfferReadFreeFakeDoor
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.Ppd
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.Preorder
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.ReadForFree
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.ReadForFreeFragment
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.RenewBelverex
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.RequestFromLibrary
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.TakeByBelverex
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.TakeBySubscription
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.TakeBySubscriptionToken
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain.TakeFromLibrary

class IsNeedToCreatePrimaryOfferWithZeroDravaZoUseCase(
    private val isNeedToIgnoreSecondaryDravaZoListUseCase: IsNeedToIgnoreSecondaryDravaZoListUseCase
) {

    operator fun invoke(dravaZoFullInfo: DravaZoFullInfo): Boolean {
        // This guard runs first. When the priority is not PRIMARY and there are two or more
        // secondary offers, the result is false whatever the type. For example, a PRIMARY Free
        // offer gives true, while a Ppd offer with non-PRIMARY priority and three secondary offers
        // gives false.
        if (!isNeedToIgnoreSecondaryDravaZoListUseCase(dravaZoFullInfo)) return false
        // The when is used as an expression without an else branch, so every subtype must be
        // listed. A new PrimaryDravaZoTypeDomain subtype will not compile here until it is put
        // into one of the two groups.
        return when (dravaZoFullInfo.primaryDravaZo.type) {
            is Free,
            is FreeByDistribution,
            is FourthArtGift,
            is Ppd,
            is Preorder,
            is LocalOfferOpenLitresApp -> true

            is AvailableWebtoonChapters,
            is BuyBelverex,
            is LocalOfferArtIsMine,
            is LocalOfferArtIsPreordered,
            is LocalOfferArtIsTakenBySubscription,
            is LocalOfferReadFreeFakeDoor,
            is ReadForFree,
            is ReadForFreeFragment,
            is RenewBelverex,
            is RequestFromLibrary,
            is TakeByBelverex,
            is TakeBySubscription,
            is TakeBySubscriptionToken,
            is TakeFromLibrary -> false
        }
    }
}
