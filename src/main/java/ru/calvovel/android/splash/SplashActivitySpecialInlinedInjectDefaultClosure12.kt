/*
 * Each invoke fetches an AnalyticManager from the Koin scope of the given component callbacks,
 * forwarding the optional qualifier and parameters to the lookup.
 */
package ru.calvovel.android.splash

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.analytic.manager.AnalyticManager

class SplashActivitySpecialInlinedInjectDefaultClosure12(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val scope = callbacks.getKoinScope()
        // Koin throws when no definition matches, and the result is widened to Any?.
        return scope.get<AnalyticManager>(AnalyticManager::class, qualifier, parameters)
    }
}
