/*
 * Suspending storage contract for writing and reading the last used payment; get may return null.
 */
package ru.calvovel.android.checkout.domain.usedpayment

public interface LastUsedPaymentMethodRepo {
    public suspend fun set(lastUsedPayment: LastUsedPayment)
    public suspend fun get(): LastUsedPayment?
}
