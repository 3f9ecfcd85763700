/*
 * Resolves a CoroutineDispatcherProvider from Koin each time it is invoked, not when it is built,
 * and passes the stored qualifier and parameters lambda to the lookup.
 */
package ru.calvovel.android.ui.adapters.holders

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class CoroutineDispatcherProviderInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CoroutineDispatcherProvider {

    override operator fun invoke(): CoroutineDispatcherProvider {
        // A KoinScopeComponent resolves from its own scope; any other component falls back to the
        // Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(clazz = CoroutineDispatcherProvider::class, qualifier = qualifier, parameters = parameters)
    }
}
