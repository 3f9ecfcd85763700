/*
 * Declares the sealed interface for card payment messages; it has no members.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.models

sealed interface CardPaymentMsg
