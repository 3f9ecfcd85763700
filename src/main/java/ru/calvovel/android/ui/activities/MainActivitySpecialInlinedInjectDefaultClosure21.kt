/*
 * Resolves the AuthProvider from the given component's Koin scope on each call, forwarding the
 * qualifier and parameters; nothing is cached here, so repeated calls repeat the lookup.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.di.account.AuthProvider

class MainActivitySpecialInlinedInjectDefaultClosure21(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AuthProvider {
    override fun invoke(): AuthProvider =
        callbacks.getKoinScope().get(AuthProvider::class, qualifier, parameters)
}
