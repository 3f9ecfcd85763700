/*
 * Empty sealed marker type that BlikPaymentStartMsg implements.
 */
package ru.calvovel.android.checkout.parts.payments.blik.domain.models

sealed interface BlikPaymentMsg {
}
