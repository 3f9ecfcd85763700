/*
 * Resolves a BookQuoteDomainMapper from Koin only when called, as a function value that can be
 * passed wherever a () -> BookQuoteDomainMapper is expected.
 */
package ru.calvovel.android.bookquote.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.bookquote.domain.mapper.BookQuoteDomainMapper

class BookQuoteDomainMapperProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BookQuoteDomainMapper {
    override fun invoke(): BookQuoteDomainMapper {
        // A KoinScopeComponent supplies its own scope, and any other component falls back to the
        // root scope of its Koin instance.
        val scope =
            (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
