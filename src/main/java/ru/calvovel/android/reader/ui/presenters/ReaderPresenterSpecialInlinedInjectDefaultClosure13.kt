/*
 * Gives a no-argument function that fetches the ReaderOnboardingRepository from Koin at call time.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.readeronboarding.domain.ReaderOnboardingRepository

class ReaderPresenterSpecialInlinedInjectDefaultClosure13(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ReaderOnboardingRepository {

    override fun invoke(): ReaderOnboardingRepository {
        // Because as? yields null for a plain KoinComponent, the elvis operator then takes the
        // root scope from the component's Koin instance.
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(ReaderOnboardingRepository::class, qualifier, parameters)
    }
}
