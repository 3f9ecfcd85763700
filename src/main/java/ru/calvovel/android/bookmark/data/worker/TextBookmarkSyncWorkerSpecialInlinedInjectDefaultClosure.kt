/*
 * Supplies the Logger to the worker's lazy injection. Each invoke call repeats the scope choice
 * and the Koin lookup, using the qualifier and parameter factory captured at construction.
 */
package ru.calvovel.android.bookmark.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

/**
 * Lazily resolves [Logger] from the component's scope, or from the root scope otherwise.
 */
class TextBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> Logger {

    override fun invoke(): Logger {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Koin throws if the chosen scope has no matching definition.
        return scope.get(qualifier, function)
    }
}
