/*
 * Answers the currency by passing each call to LTCurrencyManager, with no copy of the value held
 * here.
 */
package ru.calvovel.android.checkout.di.providers

import java.util.Currency

import ru.calvovel.android.currency.LTCurrencyManager

class CurrencyProviderImpl(
    private val currencyManager: LTCurrencyManager,
) : CurrencyProvider {
    override fun getCurrency(): Currency = currencyManager.getCurrency()
}
