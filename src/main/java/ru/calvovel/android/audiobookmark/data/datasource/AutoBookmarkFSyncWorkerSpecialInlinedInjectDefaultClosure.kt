/*
 * Resolves a Logger from Koin each time it is invoked, using the component's own scope when it has
 * one and otherwise the root scope.
 */
package ru.calvovel.android.audiobookmark.data.datasource

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

internal class AutoBookmarkFSyncWorkerSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> Logger {
    override fun invoke(): Logger {
        // A KoinScopeComponent resolves within its own scope, and any other component resolves
        // within the global root scope.
        val _scope_ = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier selects the unqualified definition and a null function passes no
        // parameters; nothing is cached here.
        return _scope_.get<Logger>(qualifier, function)
    }
}
