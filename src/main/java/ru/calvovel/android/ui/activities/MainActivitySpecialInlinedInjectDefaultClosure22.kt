/*
 * Fetches the AccountProvider bound in the component's Koin scope each time it is invoked, with
 * the optional qualifier and parameters factory; Koin throws when no definition matches.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.di.account.AccountProvider

class MainActivitySpecialInlinedInjectDefaultClosure22(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AccountProvider {
    override fun invoke(): AccountProvider =
        callbacks.getKoinScope().get(AccountProvider::class, qualifier, parameters)
}
