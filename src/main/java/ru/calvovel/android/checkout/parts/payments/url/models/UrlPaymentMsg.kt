/*
 * Memberless sealed message type; implementers must share this module and package.
 */
package ru.calvovel.android.checkout.parts.payments.url.models

sealed interface UrlPaymentMsg
