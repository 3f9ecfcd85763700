/*
 * Provides AccountDependencyProvider from Koin on invoke, using the stored callbacks to find the
 * scope and the stored qualifier to pick the definition.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.account.di.AccountDependencyProvider

class MainActivitySpecialInlinedInjectDefaultClosure7(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AccountDependencyProvider {
    /**
     * This class caches nothing between calls.
     */
    override fun invoke(): AccountDependencyProvider = callbacks.getKoinScope().get(qualifier, parameters)
}
