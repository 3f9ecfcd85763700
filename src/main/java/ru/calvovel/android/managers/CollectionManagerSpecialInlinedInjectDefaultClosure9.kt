/*
 * Deferred CoroutineDispatcherProvider supplier resolved from Koin when invoked, so construction
 * itself never touches the container; the qualifier and parameters captured earlier drive the
 * lookup.
 */
package ru.calvovel.android.managers

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class CollectionManagerSpecialInlinedInjectDefaultClosure9(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CoroutineDispatcherProvider {
    /**
     * A KoinScopeComponent resolves from its own scope, and any other component resolves from the
     * root scope.
     */
    override fun invoke(): CoroutineDispatcherProvider = when (component) {
        is KoinScopeComponent -> component.scope
        else -> component.getKoin().scopeRegistry.rootScope
    }.get(qualifier, parameters)
}
