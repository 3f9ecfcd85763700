/*
 * Provides GetBookQuoteListFromLocalUseCase on demand through Koin, combining a component, an
 * optional qualifier and an optional parameter factory into one lookup on every invoke.
 */
package ru.calvovel.android.bookquote.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.bookquote.domain.GetBookQuoteListFromLocalUseCase

class GetBookQuoteListFromLocalUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetBookQuoteListFromLocalUseCase {
    override fun invoke(): GetBookQuoteListFromLocalUseCase {
        // The scope is picked on each call, so a scope component yields instances from its current
        // scope, and other components use the root scope.
        val scope =
            (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
