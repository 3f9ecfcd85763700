package ru.calvovel.android.checkout.parts.payments.mobile.domain.models

/**
 * Sealed so message handling can be exhaustive within this module.
 */
internal sealed interface MobilePaymentMsg
