/*
 * Function object that, when called, resolves a CancelRefreshOnboardingUseCase from the Koin scope
 * of the held component, passing along the optional qualifier and parameters.
 */
package ru.calvovel.android.splash

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.firstsessiononboarding.domain.usecase.CancelRefreshOnboardingUseCase

class SplashActivitySpecialInlinedInjectDefaultClosure13(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val scope = callbacks.getKoinScope()
        // A null qualifier selects the unqualified definition, and the lookup throws if no
        // matching definition exists.
        return scope.get<CancelRefreshOnboardingUseCase>(CancelRefreshOnboardingUseCase::class, qualifier, parameters)
    }
}
