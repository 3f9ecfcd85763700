/*
 * Moves subscription-related offers into the zeroDravaZo slot of the full offer info, but only
 * when the new-sale-buttons check passes for the book. It classifies the primary offer, splits the
 * secondary list, then picks one of three zero types; the result is always a copy of the input,
 * and if the check fails the input comes back unchanged.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.dravazo.domain.model.ZeroDravaZoDomain
import ru.calvovel.android.dravazo.domain.model.ZeroDravaZoTypeDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain

class MapZeroTypeDravaZoUseCase(
    private val isNewSaleButtonsAbTestEnabledUseCase: IsNewSaleButtonsAbTestEnabledUseCase
) {
    suspend operator fun invoke(
        bookInfo: DravaZoBookInfo,
        offers: DravaZoFullInfo,
    ): DravaZoFullInfo {
        // True for either of the two subscription primary types; this case wins over any
        // subscription offers in the secondary list.
        val isArtObtainedBySubscription = offers.primaryDravaZo.type is PrimaryDravaZoTypeDomain.TakeBySubscription ||
                offers.primaryDravaZo.type is PrimaryDravaZoTypeDomain.LocalOfferArtIsTakenBySubscription
        val litresSubscriptionSecondaryArtOffers = offers.secondaryDravaZoList.filter {
            it.type is SecondaryDravaZoTypeDomain.BuyLitresSubscription ||
                    it.type is SecondaryDravaZoTypeDomain.RenewLitresSubscription
        }
        // The two filters use opposite tests, so each secondary offer lands in exactly one of the
        // two lists.
        val otherSecondaryArtOffers = offers.secondaryDravaZoList.filter {
            it.type !is SecondaryDravaZoTypeDomain.BuyLitresSubscription &&
                    it.type !is SecondaryDravaZoTypeDomain.RenewLitresSubscription
        }

        if (!isNewSaleButtonsAbTestEnabledUseCase(bookInfo)) return offers
        return when {
            isArtObtainedBySubscription -> offers.copy(
                secondaryDravaZoList = otherSecondaryArtOffers,
                zeroDravaZo = ZeroDravaZoDomain(type = ZeroDravaZoTypeDomain.TakeBySubscription)
            )

            // Example: secondaries [BuyLitresSubscription, other] with a non-subscription primary
            // give secondaries [other] and a zero type carrying the one subscription offer; when
            // none is found, the else case keeps the secondary list as it is.
            litresSubscriptionSecondaryArtOffers.isNotEmpty() -> offers.copy(
                secondaryDravaZoList = otherSecondaryArtOffers,
                zeroDravaZo = ZeroDravaZoDomain(type = ZeroDravaZoTypeDomain.BuyLitresSubscription(litresSubscriptionSecondaryArtOffers))
            )

            else -> offers.copy(
                zeroDravaZo = ZeroDravaZoDomain(type = ZeroDravaZoTypeDomain.CannotGetBySubscription)
            )
        }
    }
}
