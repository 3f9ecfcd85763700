/*
 * Closed root type for this flow's messages, which UnhandledCase also carries.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.models

sealed class WebSiteLitresPaymentMsg
