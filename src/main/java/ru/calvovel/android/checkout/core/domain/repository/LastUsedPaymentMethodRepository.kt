/*
 * Stores and reads back the last used payment method through suspending calls; get may return
 * null.
 */
package ru.calvovel.android.checkout.core.domain.repository

import ru.calvovel.android.core.models.purchase.PaymentMethodDomain

interface LastUsedPaymentMethodRepository {
    suspend fun get(): PaymentMethodDomain?
    suspend fun set(paymentMethod: PaymentMethodDomain)
}
