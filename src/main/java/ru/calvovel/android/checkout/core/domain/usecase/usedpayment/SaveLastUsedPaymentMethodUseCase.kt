/*
 * Records a payment method as the last used one by passing it straight to the repository's set,
 * with no checks or conversion.
 */
package ru.calvovel.android.checkout.core.domain.usecase.usedpayment

import ru.calvovel.android.checkout.core.domain.repository.LastUsedPaymentMethodRepository
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain

class SaveLastUsedPaymentMethodUseCase(private val repository: LastUsedPaymentMethodRepository) {

    suspend operator fun invoke(paymentMethod: PaymentMethodDomain) {
        repository.set(paymentMethod)
    }
}
