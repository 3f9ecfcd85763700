/*
 * Function object producing GetAllMarkedToDeletePdfBookmarkListUseCase from Koin on each invoke,
 * so callers can hold it and resolve only when the value is needed.
 */
package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.usecase.pdf.GetAllMarkedToDeletePdfBookmarkListUseCase

class PdfBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure6(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetAllMarkedToDeletePdfBookmarkListUseCase {
    /**
     * Lookup errors are not caught here; a failed Koin resolution propagates to the caller of
     * invoke.
     */
    override fun invoke(): GetAllMarkedToDeletePdfBookmarkListUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) component.scope.get(qualifier = qualifier, parameters = parameters)
        else component.getKoin().scopeRegistry.rootScope.get(qualifier= qualifier, parameters = parameters)
    }
}
