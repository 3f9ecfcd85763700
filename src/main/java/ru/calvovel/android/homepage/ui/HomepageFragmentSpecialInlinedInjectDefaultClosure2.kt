/*
 * Resolves a StartAppPerformanceTrace from the component's Koin scope on demand, using the stored
 * qualifier and parameters when they are given.
 */
package ru.calvovel.android.homepage.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace

class HomepageFragmentSpecialInlinedInjectDefaultClosure2(private val callbacks: ComponentCallbacks,
                                             private val qualifier: Qualifier?,
                                             private val parameters: ParametersDefinition?) : () -> StartAppPerformanceTrace {

    /**
     * If the scope has no matching definition, Koin's get throws an exception instead of returning
     * null.
     */
    override fun invoke(): StartAppPerformanceTrace = callbacks.getKoinScope().get<StartAppPerformanceTrace>(qualifier, parameters)
}
