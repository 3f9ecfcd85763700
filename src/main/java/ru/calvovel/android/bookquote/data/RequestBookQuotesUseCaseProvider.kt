/*
 * Resolves RequestBookQuotesUseCase from Koin on each call of invoke, choosing the component's
 * scope or the root scope and forwarding the optional qualifier and parameters.
 */
package ru.calvovel.android.bookquote.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.bookquote.domain.RequestBookQuotesUseCase

class RequestBookQuotesUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RequestBookQuotesUseCase {
    override fun invoke(): RequestBookQuotesUseCase {
        // Nothing is cached here, so two invocations perform two separate lookups.
        val scope =
            (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
