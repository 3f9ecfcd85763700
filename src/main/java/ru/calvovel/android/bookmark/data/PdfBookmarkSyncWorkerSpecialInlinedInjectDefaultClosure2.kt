/*
 * Function object that fetches a Logger from Koin each time it is invoked, using the component's
 * own scope when it has one.
 */
package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

class PdfBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Logger {
    /**
     * Koin throws rather than returning null when no matching Logger definition exists.
     */
    override fun invoke(): Logger {
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) component.scope.get(qualifier = qualifier, parameters = parameters)
        else component.getKoin().scopeRegistry.rootScope.get(qualifier= qualifier, parameters = parameters)
    }
}
