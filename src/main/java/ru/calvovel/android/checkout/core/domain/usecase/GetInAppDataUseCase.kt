/*
 * Loads a Google Play product and reduces it to one pricing entry, but only after the billing
 * connection settles as available. An unavailable client returns NotAvailable at once. Otherwise
 * the repository result is mapped, and on success the pricing source is chosen by product type.
 * Every outcome is an Either with a parcelable Failure on the left.
 */
package ru.calvovel.android.checkout.core.domain.usecase

import android.os.Parcelable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.checkout.core.domain.model.InAppDataDomain
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.inapp.domain.model.BillingState
import ru.calvovel.android.shared.inapp.domain.model.InAppProductTypeDomain
import ru.calvovel.android.shared.inapp.domain.repository.InAppDataRepository

@AllOpen
class GetInAppDataUseCase(
    private val inAppDataRepository: InAppDataRepository,
    private val googleBillingRepository: GoogleBillingRepository
) {

    suspend operator fun invoke(
        inAppName: String,
        productType: InAppProductTypeDomain = InAppProductTypeDomain.INAPP
    ): Either<Failure, InAppDataDomain> {
        // Waits until billing leaves the initialization state
        val isBillingAvailable = googleBillingRepository.getBillingStateFlow()
            .mapNotNull { billingState ->
                when (billingState) {
                    // Null here is dropped by mapNotNull, so first() suspends until Available or
                    // Unavailable arrives.
                    BillingState.Initialization -> null
                    BillingState.Available -> true
                    BillingState.Unavailable -> false
                }
            }.first()
        if (!isBillingAvailable) {
            return Either.Left(Failure.NotAvailable)
        }
        // A repository failure's left value becomes the RequestError message.
        return when (val inAppDataResult = inAppDataRepository.getInAppData(inAppName, productType)) {
            is Either.Left -> Either.Left(Failure.RequestError(inAppDataResult.value))
            is Either.Right -> {
                val inAppData = inAppDataResult.value
                when (productType) {
                    InAppProductTypeDomain.INAPP -> {
                        // A missing one-time offer block is reported as RequestError, not
                        // NotAvailable.
                        inAppData.oneTimePurchaseOfferDetails
                            ?.let { pricingDetails ->
                                Either.Right(InAppDataDomain(inAppName, inAppData, pricingDetails))
                            }
                            ?: Either.Left(Failure.RequestError("No inApp offer details found"))
                    }
                    InAppProductTypeDomain.SUBS -> {
                        // Only the first offer's first pricing phase is used: with phases [A, B],
                        // A is returned and B is ignored. Any null or empty step in the chain
                        // falls through to the error.
                        inAppData.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
                            ?.firstOrNull()?.let { pricingDetails ->
                                Either.Right(InAppDataDomain(inAppName, inAppData, pricingDetails))
                            }
                            ?: Either.Left(Failure.RequestError("No renewable inApp pricing phase found"))
                    }
                }
            }
        }
    }

    companion object

    /**
     * Parcelable so a failure can travel in Android parcels. The toString overrides give fixed log
     * text, and the RequestError one labels its message field as cause.
     */
    interface Failure : Parcelable {
        @Parcelize
        data class RequestError(val message: String) : Failure {
            override fun toString(): String = "Failure.RequestError(cause=$message)"
        }

        @Parcelize
        object NotAvailable : Failure {
            override fun toString(): String = "Failure.NotAvailable"
        }
    }
}
