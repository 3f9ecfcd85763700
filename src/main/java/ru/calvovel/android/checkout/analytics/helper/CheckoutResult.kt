/*
 * Lists checkout outcomes for analytics: success, failure with an optional reason, or
 * cancellation.
 */
package ru.calvovel.android.checkout.analytics.helper

sealed interface CheckoutResult {
    object Success : CheckoutResult

    data class Fail(val reason: String? = null) : CheckoutResult

    object Cancel : CheckoutResult
}
