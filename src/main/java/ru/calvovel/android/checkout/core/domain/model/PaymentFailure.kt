package ru.calvovel.android.checkout.core.domain.model

/**
 * A failure of one payment flow; each payment part's failure type implements it.
 */
interface PaymentFailure {
    /** Whether the failure ends the payment flow; a failure is terminal unless its type says not. */
    val isTerminal: Boolean
        get() = true
}
