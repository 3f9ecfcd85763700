/*
 * Fetches the AppNavigator bound in the Koin scope of the given component whenever invoked;
 * whether a fresh instance comes back depends on how that definition is declared in Koin.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.navigator.AppNavigator

class MainActivitySpecialInlinedInjectDefaultClosure11(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppNavigator {
    override fun invoke(): AppNavigator =
        callbacks.getKoinScope().get(AppNavigator::class, qualifier, parameters)
}
