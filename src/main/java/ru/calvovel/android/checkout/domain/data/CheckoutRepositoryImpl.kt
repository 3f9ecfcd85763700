/*
 * Reports whether the Sberbank Online payment option can be offered: the bank's app package must
 * be installed and the current currency must be rubles.
 */
package ru.calvovel.android.checkout.domain.data

import android.content.Context
import ru.calvovel.android.checkout.di.providers.CurrencyProvider
import ru.calvovel.android.checkout.domain.CheckoutRepository
import ru.calvovel.android.core.utils.isAppInstalled

private const val SBERBANK_PACKAGE = "ru.sberbankmobile"

class CheckoutRepositoryImpl(
    private val context: Context,
    private val currencyProvider: CurrencyProvider,
) : CheckoutRepository {
    override fun isSberbankOnlineAppInstalled(): Boolean {
        val packageManager = context.packageManager
        // Both checks must pass, so with the app installed but a currency code of "USD" the result
        // is false.
        return packageManager.isAppInstalled(SBERBANK_PACKAGE) &&
                currencyProvider.getCurrency().currencyCode == "RUB"
    }
}
