/*
 * Waits for a change from the balance in the given payment info and reduces a successful account
 * model to its real value.
 */
package ru.calvovel.android.checkout.parts.checktopup.domain

import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo

class CheckTopUpByBalanceUseCase(private val topUpRepository: TopUpRepository) {

    suspend operator fun invoke(oldUserPaymentInfo: UserPaymentInfo) = with(oldUserPaymentInfo) {
        topUpRepository.awaitUpdatingBalance(balance).map {
            it.real
        }
    }
}
