/*
 * Supplies a Logger from Koin each time it is invoked, passing the optional qualifier and
 * parameter factory through unchanged.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> Logger {
    override fun invoke(): Logger {
        // A scoped component resolves from its own scope; any other component falls back to the
        // root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(Logger::class, qualifier, function)
    }
}
