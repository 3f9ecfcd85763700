/*
 * Turns Google Play payment steps and failures into short log texts. actualizePaymentEvent appends
 * the current step's label to the state's payment event. Failure texts are built in two levels:
 * the general extension names the failure kind and, where a cause exists, calls a narrower
 * extension that names the cause. Only the in-app data causes have an else branch, so any other
 * new step, failure or cause will not compile until it gets a label here.
 */
package ru.calvovel.android.checkout.support.payments

import ru.calvovel.android.checkout.core.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentFailure
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentStep
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConsumeInAppUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase

/**
 * Returns a copy in which only paymentEvent changes; it is extended through addStep with the label
 * of the current step.
 */
internal fun GooglePlayPaymentState.Progress.actualizePaymentEvent(): GooglePlayPaymentState.Progress {
    return copy(
        paymentEvent = paymentEvent.addStep(
            when (step) {
                GooglePlayPaymentStep.GooglePlayBillingProcess -> {
                    "billing"
                }

                GooglePlayPaymentStep.HandlingBillingResult -> {
                    "handle billing result"
                }

                is GooglePlayPaymentStep.ConfirmingPurchaseOnServer -> {
                    "confirm purchase"
                }

                is GooglePlayPaymentStep.ConsumingInApp -> {
                    "consume inapp"
                }

                is GooglePlayPaymentStep.AcknowledgingInAppPurchase -> {
                    "acknowledging inapp purchase"
                }
            }
        )
    )
}

internal fun GooglePlayPaymentFailure.getLogDescription(): String {

    // Inside each is branch the receiver is smart-cast to that subtype, so the inner
    // getLogDescription() call resolves to the more specific extension below rather than calling
    // this one again. For example, a RequestInAppDataError whose cause is NotAvailable yields
    // "request inapp data error: not available". AcknowledgeError and UnexpectedError report only
    // their kind, without any cause detail.
    return when (this) {
        is GooglePlayPaymentFailure.RequestInAppDataError -> {
            "request inapp data error: ${getLogDescription()}"
        }
        is GooglePlayPaymentFailure.BillingProcessError -> {
            "billing error: ${getLogDescription()}"
        }
        is GooglePlayPaymentFailure.ConfirmingError -> {
            "confirm error: ${getLogDescription()}"
        }
        is GooglePlayPaymentFailure.ConsumeError -> {
            "consume error: ${getLogDescription()}"
        }
        is GooglePlayPaymentFailure.AcknowledgeError -> {
            "acknowledgement error"
        }
        GooglePlayPaymentFailure.PurchaseIsAlreadyInProgress-> {
            "purchase already has been in progress"
        }
        is GooglePlayPaymentFailure.StartBillingError -> {
            "start billing error: ${getLogDescription()}"
        }
        is GooglePlayPaymentFailure.UnexpectedError -> {
            "unexpected error"
        }
        GooglePlayPaymentFailure.UpdateInappInfoError -> {
            "error while updating inapp"
        }
    }
}

internal fun GooglePlayPaymentFailure.RequestInAppDataError.getLogDescription(): String {
    // The cause is copied into a local so it can be smart-cast and its message read. Causes other
    // than NotAvailable and RequestError fall to else and are logged through toString.
    return when (val cause = cause) {
        is GetInAppDataUseCase.Failure.NotAvailable -> {
            "not available"
        }
        is GetInAppDataUseCase.Failure.RequestError -> {
            "request error: ${cause.message}"
        }
        else -> cause.toString()
    }
}

internal fun GooglePlayPaymentFailure.BillingProcessError.getLogDescription(): String {
    // Only ServiceError adds detail, its code. A ServiceError with code 3 reads "service error,
    // code: 3", which the general extension turns into "billing error: service error, code: 3".
    return when(val cause = cause) {
        HandleBillingResultUseCase.BillingResponse.BillingError.EmptyPurchaseResponse -> {
            "empty response"
        }
        is HandleBillingResultUseCase.BillingResponse.BillingError.ItemAlreadyOwned -> {
            "item already owned"
        }
        is HandleBillingResultUseCase.BillingResponse.BillingError.ServiceError -> {
            "service error, code: ${cause.code}"
        }
        HandleBillingResultUseCase.BillingResponse.BillingError.Unknown -> {
            "unknown"
        }
    }
}

internal fun GooglePlayPaymentFailure.ConfirmingError.getLogDescription(): String {
    // The cause is only matched and never read, so it is not bound to a local. Each case maps to a
    // fixed text with no detail.
    return when (cause) {
        ConfirmError.NonTerminalError -> {
            "non terminal error"
        }
        is ConfirmError.TerminalError.FoundationNetworkError -> {
            "foundation network error"
        }
        is ConfirmError.TerminalError.NetworkError -> {
            "network error"
        }
        ConfirmError.TerminalError.ServerAuthorizationFailed -> {
            "server auth error"
        }
        ConfirmError.TerminalError.ServerCantConfirmPayment -> {
            "server error"
        }
        ConfirmError.TerminalError.FoundationNetworkError -> {
            "foundation network error"
        }
    }
}

internal fun GooglePlayPaymentFailure.ConsumeError.getLogDescription(): String {
    // All three consume causes are single objects compared by equality, so the text carries no
    // extra detail.
    return when(cause) {
        ConsumeInAppUseCase.ConsumeError.ConsumeFail -> {
            "consume fail"
        }
        ConsumeInAppUseCase.ConsumeError.ServiceConnectionFail -> {
            "connection fail"
        }
        ConsumeInAppUseCase.ConsumeError.Unexpected -> {
            "unexpected"
        }
    }
}

internal fun GooglePlayPaymentFailure.StartBillingError.getLogDescription(): String {
    // Only BillingErrorResponse puts a value into the text. A code of 3 gives "billing failure,
    // code: 3", which is logged as "start billing error: billing failure, code: 3".
    return when(val cause = cause) {
        is GoogleBillingRepository.StartBillingError.BillingErrorResponse -> {
            "billing failure, code: ${cause.code}"
        }
        GoogleBillingRepository.StartBillingError.PurchaseAlreadyInProgress -> {
            "item already in progress"
        }
        GoogleBillingRepository.StartBillingError.UnknownError -> {
            "unknown error"
        }
        GoogleBillingRepository.StartBillingError.UserDoesntHaveGoogleAccount -> {
            "no google account"
        }
    }
}
