/*
 * Models the ways the Google Play payment flow can fail as one sealed hierarchy implementing
 * PaymentFailure, so callers can match every case exhaustively with when. Most cases wrap the
 * typed error from the step that failed: loading in-app data, starting billing, handling the
 * billing result, consuming, acknowledging or confirming. The two cases without parameters are
 * singleton objects. Parcelable lets a failure be passed in a Bundle or saved state.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.domain.model.PaymentFailure
import ru.calvovel.android.checkout.core.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.AcknowledgementError
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConsumeInAppUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase

@Serializable
@Parcelize
sealed class GooglePlayPaymentFailure : PaymentFailure, Parcelable {

    @Parcelize
    @Serializable
    data class RequestInAppDataError(val cause: GetInAppDataUseCase.Failure) :
        GooglePlayPaymentFailure()

    @Parcelize
    @Serializable
    data class StartBillingError(val cause: GoogleBillingRepository.StartBillingError) :
        GooglePlayPaymentFailure()

    @Parcelize
    @Serializable
    data class BillingProcessError(val cause: HandleBillingResultUseCase.BillingResponse.BillingError) :
        GooglePlayPaymentFailure()

    @Parcelize
    data class ConsumeError(val cause: ConsumeInAppUseCase.ConsumeError) : GooglePlayPaymentFailure()

    @Parcelize
    data class AcknowledgeError(val cause: AcknowledgementError) : GooglePlayPaymentFailure()

    @Parcelize
    data class ConfirmingError(val cause: ConfirmError) : GooglePlayPaymentFailure()


    @Parcelize
    object UpdateInappInfoError : GooglePlayPaymentFailure() {
        /**
         * Objects get no generated toString, so without this override logs would show the class
         * name with an identity hash; this returns a fixed, readable name.
         */
        override fun toString(): String {
            return "GooglePlayPaymentFailure.UpdateInappInfoError"
        }
    }

    @Parcelize
    object PurchaseIsAlreadyInProgress : GooglePlayPaymentFailure() {
        override fun toString(): String {
            return "GooglePlayPaymentFailure.PurchaseIsAlreadyInProgress"
        }
    }

    /**
     * Holds only a free-text message for logs, with no typed cause to match on.
     */
    @Parcelize
    data class UnexpectedError(val logMessage: String) : GooglePlayPaymentFailure()
}
