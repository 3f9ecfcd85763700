/*
 * Resolves a DiInitializer from Koin when invoked, using the stored qualifier and parameter
 * supplier against the component's scope or the root scope.
 */
package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.DiInitializer

class PdfBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure9(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DiInitializer {
    /**
     * A non-null qualifier narrows the lookup to that named DiInitializer definition; null picks
     * the default one.
     */
    override fun invoke(): DiInitializer {
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) component.scope.get(qualifier = qualifier, parameters = parameters)
        else component.getKoin().scopeRegistry.rootScope.get(qualifier= qualifier, parameters = parameters)
    }
}
