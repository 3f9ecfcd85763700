/*
 * Holds what a later Koin lookup of GetOnboardingStatusFlowUseCase needs, so resolution waits
 * until invoke instead of happening at construction.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.firstsessiononboarding.domain.usecase.GetOnboardingStatusFlowUseCase

class MainActivitySpecialInlinedInjectDefaultClosure44(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetOnboardingStatusFlowUseCase {
    /**
     * The scope comes from getKoinScope on the stored callbacks, so an activity scope or the root
     * scope may answer the request.
     */
    override fun invoke(): GetOnboardingStatusFlowUseCase = callbacks.getKoinScope().get(qualifier, parameters)
}
