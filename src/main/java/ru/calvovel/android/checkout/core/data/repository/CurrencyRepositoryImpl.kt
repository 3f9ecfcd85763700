/*
 * Returns the currency the currency manager holds, reading it on every call rather than keeping a
 * copy.
 */
package ru.calvovel.android.checkout.core.data.repository

import java.util.Currency

import ru.calvovel.android.checkout.core.domain.repository.CurrencyRepository
import ru.calvovel.android.currency.LTCurrencyManager

class CurrencyRepositoryImpl(
    private val currencyManager: LTCurrencyManager,
) : CurrencyRepository {

    override fun getCurrency(): Currency = currencyManager.currency

}
