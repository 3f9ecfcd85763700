/*
 * Wraps a lookup of SplashDependencyProvider as a no-argument function that resolves it from the
 * Koin scope of the given ComponentCallbacks.
 */
package ru.calvovel.android.splash

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.splash.providers.SplashDependencyProvider

class SplashActivitySpecialInlinedInjectDefaultClosure9(
    private val callbacks : ComponentCallbacks,
    private val qualifier : Qualifier?,
    private val parameters : (() -> ParametersHolder)?
) : (() -> SplashDependencyProvider) {

    override fun invoke() : SplashDependencyProvider {
        // The lookup runs on every invoke, passing the stored qualifier and parameters lambda
        // through unchanged.
        return callbacks.getKoinScope().get(SplashDependencyProvider::class, qualifier, parameters)
    }
}
