/*
 * Stores the given payment as the last used one through the repository; this method's return type
 * is whatever the repository's set call returns.
 */
package ru.calvovel.android.checkout.domain.usecases.usedpayment

import ru.calvovel.android.checkout.domain.model.LastUsedPayment
import ru.calvovel.android.checkout.domain.repository.LastUsedPaymentMethodRepo

class SaveLastUsedPaymentMethodUseCase(
    private val repo: LastUsedPaymentMethodRepo
) {
    suspend operator fun invoke(lastUsedPayment: LastUsedPayment) = repo.set(lastUsedPayment)
}
