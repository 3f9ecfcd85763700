package ru.calvovel.android.checkout.core.domain.model

/**
 * A failure of one payment flow; each payment part's failure type implements it.
 */
interface PaymentFailure
