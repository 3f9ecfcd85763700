/*
 * When invoked, fetches the AccountDependencyProvider from the given component's Koin scope, so
 * the dependency is resolved only on first use.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.account.di.AccountDependencyProvider

class BookShelfFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AccountDependencyProvider> {
    /**
     * A null qualifier selects the unqualified definition, and a null parameters producer supplies
     * no parameters to the definition.
     */
    override fun invoke(): AccountDependencyProvider = callbacks.getKoinScope()
        .get(AccountDependencyProvider::class, qualifier, parameters)
}
