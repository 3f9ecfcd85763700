/*
 * Function object that resolves an AccountProvider from the component's Koin scope each time it is
 * invoked, using the stored qualifier and parameters.
 */
package ru.calvovel.android.splash

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.di.account.AccountProvider

class SplashActivitySpecialInlinedInjectDefaultClosure11(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val scope = callbacks.getKoinScope()
        // If no AccountProvider definition is registered, Koin throws instead of returning null.
        return scope.get<AccountProvider>(AccountProvider::class, qualifier, parameters)
    }
}
