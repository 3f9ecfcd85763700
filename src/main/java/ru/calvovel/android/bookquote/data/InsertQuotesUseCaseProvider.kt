/*
 * Serves InsertQuotesUseCase as a () -> InsertQuotesUseCase and queries Koin again on each call.
 */
package ru.calvovel.android.bookquote.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.bookquote.domain.InsertQuotesUseCase

class InsertQuotesUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> InsertQuotesUseCase {
    override fun invoke(): InsertQuotesUseCase {
        // The as? cast yields null for a component that is not a KoinScopeComponent. The elvis
        // then takes the root scope of that component's Koin instance instead of failing.
        val scope =
            (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
