/*
 * When invoked, resolves a StartAppPerformanceTrace from the Koin scope of the held component
 * callbacks, forwarding the stored qualifier and parameters to the lookup.
 */
package ru.calvovel.android.splash

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace

class SplashActivitySpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val scope = callbacks.getKoinScope()
        // Koin throws if no definition matches, and the trace is returned typed as Any?.
        return scope.get<StartAppPerformanceTrace>(StartAppPerformanceTrace::class, qualifier, parameters)
    }
}
