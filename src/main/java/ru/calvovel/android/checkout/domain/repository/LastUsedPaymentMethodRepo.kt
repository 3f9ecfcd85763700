/*
 * Stores and reads back the last used payment method through suspending calls.
 */
package ru.calvovel.android.checkout.domain.repository

import ru.calvovel.android.checkout.domain.model.LastUsedPayment

interface LastUsedPaymentMethodRepo {
    suspend fun set(lastUsedPayment: LastUsedPayment)
    suspend fun get(): LastUsedPayment
}
