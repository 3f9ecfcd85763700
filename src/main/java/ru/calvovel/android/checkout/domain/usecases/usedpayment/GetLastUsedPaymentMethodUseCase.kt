/*
 * Reads the last used payment method from the repository and passes on its nullable result
 * unchanged, so callers must handle null.
 */
package ru.calvovel.android.checkout.domain.usecases.usedpayment

import ru.calvovel.android.checkout.domain.model.LastUsedPayment
import ru.calvovel.android.checkout.domain.repository.LastUsedPaymentMethodRepo

class GetLastUsedPaymentMethodUseCase(
    private val repo: LastUsedPaymentMethodRepo
) {
    suspend operator fun invoke(): LastUsedPayment? = repo.get()
}
