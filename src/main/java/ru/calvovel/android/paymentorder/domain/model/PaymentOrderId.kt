/*
 * Declares payment order ids as a plain Int alias, with no added type safety.
 */
package ru.calvovel.android.paymentorder.domain.model

typealias PaymentOrderId = Int
