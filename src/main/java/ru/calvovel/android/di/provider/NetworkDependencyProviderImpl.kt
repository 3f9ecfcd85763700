package ru.calvovel.android.di.provider

import java.util.Currency

import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.network.di.NetworkDependencyProvider

class NetworkDependencyProviderImpl : NetworkDependencyProvider {
    override fun getCurrency(): Currency = LTCurrencyManager.getInstance().currency

    /**
     * Returns the manager's default constant rather than the currently selected currency.
     */
    override fun getRubCurrency(): Currency? = LTCurrencyManager.DEFAULT_CURRENCY

    /**
     * Leaves an already saved currency in place.
     */
    override fun setCurrencyIfNotSaved(currency: String) {
        LTCurrencyManager.getInstance().setCurrencyIfNotSaved(currency)
    }
}
