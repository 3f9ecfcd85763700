/*
 * Lazily resolves an LTCatalitClient from Koin for a KoinComponent, as a function object that
 * performs the lookup on each invoke.
 */
package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.network.catalit.LTCatalitClient

/**
 * qualifier selects a named definition when non-null; parameters, if given, supplies the
 * ParametersHolder handed to the definition.
 */
class PdfBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LTCatalitClient {
    override fun invoke(): LTCatalitClient {
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) component.scope.get(qualifier = qualifier, parameters = parameters)
        else component.getKoin().scopeRegistry.rootScope.get(qualifier= qualifier, parameters = parameters)
    }
}
