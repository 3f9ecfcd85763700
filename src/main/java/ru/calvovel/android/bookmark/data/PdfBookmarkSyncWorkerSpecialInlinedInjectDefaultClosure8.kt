/*
 * Produces OverridePdfBookmarkListInLocalStorageUseCase from Koin on invoke, resolving it with the
 * stored qualifier and parameter supplier.
 */
package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.usecase.pdf.OverridePdfBookmarkListInLocalStorageUseCase

class PdfBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure8(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OverridePdfBookmarkListInLocalStorageUseCase {
    /**
     * The result is not cached by this class; whether callers see one shared instance depends on
     * how the definition is declared in Koin.
     */
    override fun invoke(): OverridePdfBookmarkListInLocalStorageUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) component.scope.get(qualifier = qualifier, parameters = parameters)
        else component.getKoin().scopeRegistry.rootScope.get(qualifier= qualifier, parameters = parameters)
    }
}
