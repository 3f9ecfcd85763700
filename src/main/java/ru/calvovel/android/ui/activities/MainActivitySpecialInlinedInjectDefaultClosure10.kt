/*
 * Resolves StartAppPerformanceTrace from the component's Koin scope on every invocation. A null
 * qualifier selects the unqualified definition, a null parameters factory supplies no parameters,
 * and a missing definition makes Koin throw.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace

class MainActivitySpecialInlinedInjectDefaultClosure10(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> StartAppPerformanceTrace {
    override fun invoke(): StartAppPerformanceTrace =
        callbacks.getKoinScope().get(StartAppPerformanceTrace::class, qualifier, parameters)
}
