/*
 * Function object that, on each call, fetches an AppConfigurationProvider from the Koin scope of
 * the given component, passing along the optional qualifier and parameters.
 */
package ru.calvovel.android.splash

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class SplashActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val scope = callbacks.getKoinScope()
        // A null qualifier picks the unqualified definition, and a missing definition makes the
        // lookup throw.
        return scope.get<AppConfigurationProvider>(AppConfigurationProvider::class, qualifier, parameters)
    }
}
