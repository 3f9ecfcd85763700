/*
 * Gives app-wide dependencies from Koin through one object. Each dependency is looked up on the
 * first read of its property and then reused on later reads.
 */
package ru.calvovel.android.ralvifen.di

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.currency.CurrencyNotifyProvider
import ru.calvovel.android.currency.LTCurrencyManager

internal object DependencyStorage : KoinComponent {
    /**
     * inject returns a Lazy, so nothing is resolved until first access, and a missing Koin
     * definition fails at that first read.
     */
    private val currencyNotifyProviderLazy by inject<CurrencyNotifyProvider>()
    private val snackbarLazy by inject<SnackbarDependencyProvider>()
    private val libraryManagerLazy by inject<LibraryManagerDependency>()
    private val currencyManagerLazy by inject<LTCurrencyManager>()

    /**
     * The public getters read the private delegates, so callers get the instances and never the
     * Lazy wrappers.
     */
    val currencyNotifyProvider: CurrencyNotifyProvider
        get() = currencyNotifyProviderLazy
    val libraryManager: LibraryManagerDependency
        get() = libraryManagerLazy
    val snackbar: SnackbarDependencyProvider
        get() = snackbarLazy
    /** The app's currency manager (the current currency for catalog requests). */
    val currencyManager: LTCurrencyManager
        get() = currencyManagerLazy
}
