/*
 * Turns a repository product lookup into a display price. Failures and missing offer data all
 * become Left(Unit). Otherwise the formatted price is wrapped in the domain model.
 */
package ru.calvovel.android.shared.inapp.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.inapp.domain.model.InAppDetailsDomain
import ru.calvovel.android.shared.inapp.domain.model.InAppProductTypeDomain
import ru.calvovel.android.shared.inapp.domain.repository.InAppDataRepository

class GetInAppDetailsUseCase(private val inAppDataRepository: InAppDataRepository) {
    suspend operator fun invoke(inAppName:String, productType: InAppProductTypeDomain):Either<Unit, InAppDetailsDomain> {
        // The repository's Left String is dropped, so callers only learn that the lookup failed.
        return when(val either = inAppDataRepository.getInAppData(inAppName, productType)){
            is Either.Left -> Either.Left(Unit)
            is Either.Right -> {
                when(productType){
                    InAppProductTypeDomain.INAPP -> {
                        // A null offer makes the whole invoke return Left, not just this branch.
                        val price = either.value.oneTimePurchaseOfferDetails?.formattedPrice ?: return Either.Left(Unit)
                        Either.Right(
                            InAppDetailsDomain(
                                formattedInAppPrice = price
                            )
                        )
                    }
                    InAppProductTypeDomain.SUBS -> {
                        // Only the first offer's first pricing phase is read, and any later phases
                        // or offers are ignored. An empty or null list at any level gives
                        // Left(Unit).
                        val price = either.value.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: return Either.Left(Unit)
                        Either.Right(
                            InAppDetailsDomain(
                                formattedInAppPrice = price
                            )
                        )
                    }
                }
            }
        }
    }
}
