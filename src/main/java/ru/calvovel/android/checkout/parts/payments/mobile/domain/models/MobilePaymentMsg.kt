/*
 * Sealed root for these messages, so every subtype must share this package and module.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.models

sealed interface MobilePaymentMsg
