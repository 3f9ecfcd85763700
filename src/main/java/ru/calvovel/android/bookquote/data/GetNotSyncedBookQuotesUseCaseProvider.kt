/*
 * Resolves GetNotSyncedBookQuotesUseCase only when the function is invoked, reading it from the
 * component's Koin scope or from the root scope.
 */
package ru.calvovel.android.bookquote.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.bookquote.domain.GetNotSyncedBookQuotesUseCase

class GetNotSyncedBookQuotesUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetNotSyncedBookQuotesUseCase {
    override fun invoke(): GetNotSyncedBookQuotesUseCase {
        val scope =
            (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // Koin evaluates the parameters lambda, if one is given, during this lookup, so the
        // parameter values reflect the moment of the call rather than construction.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
