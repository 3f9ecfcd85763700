/*
 * Resolves GetPdfBookPositionFromLocalUseCase through Koin when invoked, passing along the stored
 * qualifier and optional parameter supplier.
 */
package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.pdfposition.domain.GetPdfBookPositionFromLocalUseCase

class PdfBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetPdfBookPositionFromLocalUseCase {
    /**
     * Every call performs a fresh lookup; a Koin single definition yields the same instance each
     * time, while a factory definition yields a new one.
     */
    override fun invoke(): GetPdfBookPositionFromLocalUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) component.scope.get(qualifier = qualifier, parameters = parameters)
        else component.getKoin().scopeRegistry.rootScope.get(qualifier= qualifier, parameters = parameters)
    }
}
