/*
 * Resolves the ShouldShowOfflineModeScenario from the component's Koin scope each time it is
 * called, using the optional qualifier and parameters.
 */
package ru.calvovel.android.homepage.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario

class HomepageFragmentSpecialInlinedInjectDefaultClosure3(private val callbacks: ComponentCallbacks,
                                        private val qualifier: Qualifier?,
                                        private val parameters: ParametersDefinition?) : () -> ShouldShowOfflineModeScenario {

    /**
     * The scope is read from the component when invoke runs, not when the instance is created.
     */
    override fun invoke(): ShouldShowOfflineModeScenario = callbacks.getKoinScope().get<ShouldShowOfflineModeScenario>(qualifier, parameters)
}
