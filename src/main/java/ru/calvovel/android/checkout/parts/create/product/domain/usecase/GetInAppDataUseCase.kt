/*
 * Loads in-app product data for checkout. It first waits for the billing state to settle on
 * available or unavailable, then asks the in-app data repository for product details, then picks
 * the pricing source by product type. Every failure comes back as Either.Left with a Failure.
 * Success wraps an InappData built from the name, the details and either the first subscription
 * pricing phase or the one-time offer details.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.usecase

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.inapp.domain.model.BillingState
import ru.calvovel.android.shared.inapp.domain.model.InAppProductTypeDomain
import ru.calvovel.android.shared.inapp.domain.repository.InAppDataRepository

@AllOpen
class GetInAppDataUseCase(
    private val inAppDataRepository: InAppDataRepository,
    private val googleBillingRepository: GoogleBillingRepository,
) {

    /**
     * Callers can tell billing being unavailable (NotAvailable) apart from a repository error or
     * missing offer data (RequestError).
     */
    sealed interface Failure {
        data class RequestError(val message: String) : Failure {
            override fun toString(): String = "Failure.RequestError(cause=$message)"
        }

        object NotAvailable : Failure {
            override fun toString(): String = "Failure.NotAvailable"
        }
    }

    suspend operator fun invoke(
        inAppName: String,
        productType: InAppProductTypeDomain = InAppProductTypeDomain.INAPP
    ): Either<Failure, CheckoutItem.Product.InappData> {
        // Waits until billing leaves the initialization state
        val isAvailable = googleBillingRepository.getBillingStateFlow().mapNotNull {
            // mapNotNull drops Initialization, so first() takes the first Available (true) or
            // Unavailable (false). If the flow completes before either arrives, first() throws
            // NoSuchElementException.
            when (it) {
                BillingState.Initialization -> null
                BillingState.Available -> true
                BillingState.Unavailable -> false
            }
        }.first()
        if (!isAvailable) {
            return Either.Left(GetInAppDataUseCase.Failure.NotAvailable)
        }
        val productDetails = when (val result = inAppDataRepository.getInAppData(inAppName, productType)) {
            is Either.Left -> return Either.Left(GetInAppDataUseCase.Failure.RequestError(result.value))
            is Either.Right -> result.value
        }
        val inAppData = when (productType) {
            InAppProductTypeDomain.SUBS -> {
                // Only the first offer and its first pricing phase are used. A null or empty step
                // anywhere along the chain yields RequestError.
                val pricingPhase = productDetails.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    ?: return Either.Left(
                        GetInAppDataUseCase.Failure.RequestError("No renewable inApp pricing phase found")
                    )
                CheckoutItem.Product.InappData(inAppName, productDetails, pricingPhase)
            }

            InAppProductTypeDomain.INAPP -> {
                val oneTimeOfferDetails = productDetails.oneTimePurchaseOfferDetails
                    ?: return Either.Left(
                        GetInAppDataUseCase.Failure.RequestError("No inApp offer details found")
                    )
                CheckoutItem.Product.InappData(inAppName, productDetails, oneTimeOfferDetails)
            }
        }
        return Either.Right(inAppData)
    }

    companion object
}
