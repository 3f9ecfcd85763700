/*
 * Resolves a ResourceProvider from Koin on every call, passing on the optional qualifier and the
 * lazily built parameters.
 */
package ru.calvovel.android.shared.homepage.ui.list.base

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.resourceprovider.ResourceProvider

class BlockViewModelSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ResourceProvider {
    override fun invoke(): ResourceProvider {
        // A scope component resolves from its own scope, so its scoped definitions are found; any
        // other component uses the Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(ResourceProvider::class, qualifier, parameters)
    }
}
