/*
 * Lists the billing states: available, unavailable, or still initializing.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.models

sealed interface BillingState {
    object Available : BillingState

    object Unavailable : BillingState

    object Initialization : BillingState
}
