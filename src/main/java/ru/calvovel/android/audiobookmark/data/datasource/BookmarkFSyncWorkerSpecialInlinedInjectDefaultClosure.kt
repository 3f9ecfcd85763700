/*
 * Resolves a Logger from Koin each time it is invoked, preferring the component's own scope and
 * falling back to the root scope.
 */
package ru.calvovel.android.audiobookmark.data.datasource

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

internal class BookmarkFSyncWorkerSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> Logger {
    override fun invoke(): Logger {
        // Only KoinScopeComponent carries its own scope; every other component resolves through
        // the root scope registry.
        val _scope_ = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // The qualifier and parameter supplier go straight to Koin, and every call repeats the
        // lookup instead of holding a result.
        return _scope_.get<Logger>(qualifier, function)
    }
}
