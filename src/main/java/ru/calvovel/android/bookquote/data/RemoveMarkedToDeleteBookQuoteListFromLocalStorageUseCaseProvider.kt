/*
 * Supplies RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCase by calling into Koin when
 * invoked, so consumers typed against a plain function need no reference to Koin.
 */
package ru.calvovel.android.bookquote.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.bookquote.domain.RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCase

class RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCase {
    override fun invoke(): RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCase {
        // Uses the root scope of the component's Koin instance whenever the component has no scope
        // of its own, that is, whenever it is not a KoinScopeComponent.
        val scope =
            (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
