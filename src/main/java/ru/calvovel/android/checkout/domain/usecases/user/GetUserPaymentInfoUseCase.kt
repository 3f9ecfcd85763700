/*
 * Builds a user's payment info from their id, their corrected real balance and a currency code.
 */
package ru.calvovel.android.checkout.domain.usecases.user

import ru.calvovel.android.checkout.di.providers.CurrencyProvider
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.User

@AllOpen
class GetUserPaymentInfoUseCase(
    private val currencyProvider: CurrencyProvider
) {

    operator fun invoke(user: User): UserPaymentInfo = with(user) {
        // The currency code comes from CurrencyProvider, not from the User.currency field that
        // RefreshUserInfoUseCase writes.
        UserPaymentInfo(userId, correctRealBalance, currencyProvider.getCurrency().currencyCode)
    }
}
