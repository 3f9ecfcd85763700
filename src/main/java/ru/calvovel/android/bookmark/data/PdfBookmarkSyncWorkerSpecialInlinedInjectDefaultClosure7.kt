/*
 * Resolves DeletePdfBookmarkFromLocalStorageUseCase through Koin whenever invoked, honouring the
 * stored qualifier and optional parameter supplier.
 */
package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.usecase.pdf.DeletePdfBookmarkFromLocalStorageUseCase

/**
 * All three constructor values are stored unchanged and reused for every invoke, so repeated calls
 * perform identical lookups.
 */
class PdfBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure7(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeletePdfBookmarkFromLocalStorageUseCase {
    override fun invoke(): DeletePdfBookmarkFromLocalStorageUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) component.scope.get(qualifier = qualifier, parameters = parameters)
        else component.getKoin().scopeRegistry.rootScope.get(qualifier= qualifier, parameters = parameters)
    }
}
