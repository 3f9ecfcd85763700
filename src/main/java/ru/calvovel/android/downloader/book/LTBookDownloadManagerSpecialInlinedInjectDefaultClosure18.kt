/*
 * Resolves a SnackbarDependencyProvider through Koin each time invoke is called, from the scope
 * the stored component selects.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.SnackbarDependencyProvider

/**
 * The three fields are fixed at construction; only the scope contents can change between calls.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure18(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<SnackbarDependencyProvider> {
    override fun invoke(): SnackbarDependencyProvider {
        // Scope components resolve within their own scope; plain components are routed through
        // the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Whether repeated calls return one shared instance depends on how the definition is
        // declared in Koin.
        return t.get(qualifier = qualifier, parameters = function, clazz = SnackbarDependencyProvider::class)
    }
}
