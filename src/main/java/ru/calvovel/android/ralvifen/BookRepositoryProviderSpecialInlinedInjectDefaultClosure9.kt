/*
 * Supplies a BookRepository from Koin on each invoke, taken from the component's own scope when it
 * is a KoinScopeComponent and from the root scope otherwise.
 */
package ru.calvovel.android.ralvifen

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository

class BookRepositoryProviderSpecialInlinedInjectDefaultClosure9(
    private val component: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameter: kotlin.Function0<org.koin.core.parameter.ParametersHolder>?,
) : kotlin.Function0<BookRepository> {
    override fun invoke(): BookRepository {
        // The scope is read again on every invoke, so a component's current scope is used instead
        // of one captured earlier.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        val instance: BookRepository = scope.get(BookRepository::class, qualifier, parameter)
        return instance
    }
}
