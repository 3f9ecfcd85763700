/*
 * Builds a UserPaymentInfo from a User plus the currency code held by CurrencyRepository, so
 * payment code gets id, balance, currency and tester flag together.
 */
package ru.calvovel.android.checkout.core.domain.usecase.user

import ru.calvovel.android.checkout.core.domain.repository.CurrencyRepository
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.User
import ru.calvovel.android.purchases.common.domain.model.UserPaymentInfo

@AllOpen
class GetUserPaymentInfoUseCase(
    private val currencyRepository: CurrencyRepository
) {
    /**
     * Arguments are positional, so their order must match UserPaymentInfo's constructor; the
     * currency comes from the repository, not from the user.
     */
    open operator fun invoke(user: User): UserPaymentInfo {
        return UserPaymentInfo(
            user.userId,
            user.correctRealBalance,
            currencyRepository.getCurrency().currencyCode,
            user.isTester
        )
    }
}
