package ru.calvovel.android.tiles.di

import org.koin.core.scope.Scope
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.pricemapper.BookCurrencyProvider
import java.util.Currency

/**
 * Adapts the currency manager to BookCurrencyProvider, resolved once at construction.
 */
class FeatureTilesModuleFeatureTilesModuleClosure1x22x1(scope: Scope) : BookCurrencyProvider {
    val currencyProvider: LTCurrencyManager = scope.get()

    /**
     * Reads the manager's current currency on each read, so later currency changes are seen.
     */
    override val currency: Currency
        get() = currencyProvider.currency
}
