/*
 * Wraps a Koin lookup of DeleteBookQuotesAndReturnThemUseCase in a no-argument function, so the
 * use case is fetched only when the function is called and not when the provider is built.
 */
package ru.calvovel.android.bookquote.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.bookquote.domain.DeleteBookQuotesAndReturnThemUseCase

class DeleteBookQuotesAndReturnThemUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeleteBookQuotesAndReturnThemUseCase {
    override fun invoke(): DeleteBookQuotesAndReturnThemUseCase {
        val scope =
            (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // A null qualifier and a null parameters lambda are passed to Koin unchanged.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
