/*
 * Resolves a ShowMenuManager from Koin only when invoked, not at construction.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.reader.menu.ShowMenuManager

@OptIn(KoinInternalApi::class)
class ReaderPresenterSpecialInlinedInjectDefaultClosure(
    private val scopeComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ShowMenuManager {
    override fun invoke(): ShowMenuManager {
        // A KoinScopeComponent resolves from its own scope and any other component from the root
        // scope; the qualifier and parameters pass through unchanged.
        val scope = (scopeComponent as? KoinScopeComponent)?.scope ?: scopeComponent.getKoin().scopeRegistry.rootScope
        return scope.get(ShowMenuManager::class, qualifier, parameters)
    }
}
