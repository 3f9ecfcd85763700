/*
 * Supplies GetActualPdfBookmarkListFromLocalUseCase from Koin on demand, deferring the lookup
 * until invoke so constructing this holder resolves nothing.
 */
package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.usecase.pdf.GetActualPdfBookmarkListFromLocalUseCase

/**
 * With qualifier and parameters both null, the unnamed default definition is resolved without
 * parameters.
 */
class PdfBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetActualPdfBookmarkListFromLocalUseCase {
    override fun invoke(): GetActualPdfBookmarkListFromLocalUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) component.scope.get(qualifier = qualifier, parameters = parameters)
        else component.getKoin().scopeRegistry.rootScope.get(qualifier= qualifier, parameters = parameters)
    }
}
