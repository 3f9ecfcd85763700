/*
 * Exposes the currency manager singleton to the network layer. Each property read asks the manager
 * again, so it reflects the current value.
 */
package ru.calvovel.android.di.provider

import java.util.Currency

import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.network.di.NetworkDependencyProvider

class NetworkDependencyProviderImpl : NetworkDependencyProvider {
    override val currency: Currency get() = LTCurrencyManager.getInstance().currency

    /**
     * This is the manager's fixed default constant, not the currency currently chosen.
     */
    override val rubCurrency: Currency get() = LTCurrencyManager.DEFAULT_CURRENCY

    override fun setCurrencyIfNotSaved(currency: String) {
        // The manager decides whether a currency is already saved; this provider only forwards the
        // code string.
        LTCurrencyManager.getInstance().setCurrencyIfNotSaved(currency)
    }
}
