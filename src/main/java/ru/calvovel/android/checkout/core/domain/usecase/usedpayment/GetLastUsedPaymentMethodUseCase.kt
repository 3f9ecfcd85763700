/*
 * Loads the remembered payment method from LastUsedPaymentMethodRepository and returns it
 * unchanged; callers must handle null, which the return type allows.
 */
package ru.calvovel.android.checkout.core.domain.usecase.usedpayment

import ru.calvovel.android.checkout.core.domain.repository.LastUsedPaymentMethodRepository
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain

class GetLastUsedPaymentMethodUseCase(private val repository: LastUsedPaymentMethodRepository) {

    suspend operator fun invoke(): PaymentMethodDomain? {
        return repository.get()
    }
}
