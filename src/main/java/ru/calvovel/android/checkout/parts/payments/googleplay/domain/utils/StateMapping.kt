/*
 * Turns terminal Google Play payment states into the generic terminal payment state and picks the
 * string resource shown for each failure. The Error state's stringRes branches on the failure
 * type. For billing-process, confirmation and start-billing failures, it hands off to the
 * stringRes extension for that failure's cause. mapToPaymentState uses the resolved resource when
 * it builds a Failure, while Cancelled and Success map directly. Every when here has no else
 * branch, so adding a new failure or cause variant stops compilation until it is given a string.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.utils

import androidx.annotation.StringRes

import ru.calvovel.android.checkout.parts.payments.GeneralPaymentState
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentFailure
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase
import ru.calvovel.android.strings.R

/**
 * Several failure kinds fall back to the generic payment_failed_title. PurchaseIsAlreadyInProgress
 * gets its own text, and three kinds defer to the extension for their cause.
 */
@get:StringRes
val GooglePlayPaymentState.Terminal.Error.stringRes: Int
    get() = when (val failure = failure) {
        is GooglePlayPaymentFailure.RequestInAppDataError -> R.string.payment_failed_title
        is GooglePlayPaymentFailure.BillingProcessError -> failure.stringRes
        is GooglePlayPaymentFailure.ConfirmingError -> failure.stringRes
        GooglePlayPaymentFailure.PurchaseIsAlreadyInProgress -> R.string.payment_failed_error_already_in_progress
        is GooglePlayPaymentFailure.StartBillingError -> failure.stringRes
        is GooglePlayPaymentFailure.AcknowledgeError,
        is GooglePlayPaymentFailure.ConsumeError,
        is GooglePlayPaymentFailure.UnexpectedError,
        GooglePlayPaymentFailure.UpdateInappInfoError -> R.string.payment_failed_title
    }

/**
 * Only ItemAlreadyOwned maps to payment_failed_error_previous_not_completed. A service error, an
 * empty purchase response and an unknown error all show the generic title.
 */
@get:StringRes
val GooglePlayPaymentFailure.BillingProcessError.stringRes: Int
    get() = when (val cause = cause) {
        is HandleBillingResultUseCase.BillingResponse.BillingError.ServiceError,
        HandleBillingResultUseCase.BillingResponse.BillingError.EmptyPurchaseResponse,
        HandleBillingResultUseCase.BillingResponse.BillingError.Unknown -> R.string.payment_failed_title

        is HandleBillingResultUseCase.BillingResponse.BillingError.ItemAlreadyOwned -> {
            R.string.payment_failed_error_previous_not_completed
        }
    }

/**
 * NonTerminalError is the only cause given the connection-retry message. The network,
 * server-cannot-confirm and foundation-network terminal errors all share
 * payment_failed_error_confirmation, and an authorization failure has its own string.
 */
@get:StringRes
val GooglePlayPaymentFailure.ConfirmingError.stringRes: Int
    get() = when (val cause = cause) {
        is ConfirmError.TerminalError.NetworkError -> {
            R.string.payment_failed_error_confirmation
        }

        ConfirmError.NonTerminalError -> {
            R.string.payment_failed_error_connection_retry
        }

        ConfirmError.TerminalError.ServerAuthorizationFailed -> {
            R.string.payment_failed_error_authorization
        }

        ConfirmError.TerminalError.ServerCantConfirmPayment -> {
            R.string.payment_failed_error_confirmation
        }

        ConfirmError.TerminalError.FoundationNetworkError -> {
            R.string.payment_failed_error_confirmation
        }
    }

/**
 * A rejected billing response and an unknown error both fall back to the generic title. A purchase
 * already in progress reuses the previous-not-completed text that ItemAlreadyOwned uses, and a
 * missing Google account has its own string.
 */
@get:StringRes
val GooglePlayPaymentFailure.StartBillingError.stringRes: Int
    get() = when (val cause = cause) {
        is GoogleBillingRepository.StartBillingError.BillingErrorResponse -> {
            R.string.payment_failed_title
        }

        GoogleBillingRepository.StartBillingError.PurchaseAlreadyInProgress -> {
            R.string.payment_failed_error_previous_not_completed
        }

        GoogleBillingRepository.StartBillingError.UnknownError -> {
            R.string.payment_failed_title
        }

        GoogleBillingRepository.StartBillingError.UserDoesntHaveGoogleAccount -> {
            R.string.payment_inapp_error_account_needed
        }
    }

fun mapToPaymentState(state: GooglePlayPaymentState.Terminal): GeneralPaymentState.Terminal {
    return when (state) {
        is GooglePlayPaymentState.Terminal.Cancelled -> {
            GeneralPaymentState.Terminal.Cancelled.JustCancel
        }

        is GooglePlayPaymentState.Terminal.Success -> {
            // The Google Play success path has no basket identifiers, so an empty map is passed.
            GeneralPaymentState.Terminal.Success.Complete(state.paymentEvent, basketIds = emptyMap())
        }

        is GooglePlayPaymentState.Terminal.Error -> {
            // The failure is forwarded together with its resolved message resource, so consumers
            // of the generic state do not need to repeat the stringRes lookup.
            GeneralPaymentState.Terminal.Failure(
                state.paymentEvent,
                state.failure,
                state.stringRes
            )
        }
    }
}
