/*
 * Resolves UpdateSyncedPdfBookmarkListWithPositionUseCase from Koin each time it is invoked, from
 * the component's scope or the root scope.
 */
package ru.calvovel.android.bookmark.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.usecase.pdf.UpdateSyncedPdfBookmarkListWithPositionUseCase

class PdfBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure5(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UpdateSyncedPdfBookmarkListWithPositionUseCase {
    /**
     * The declared return type fixes which class Koin looks up; a qualifier picks among several
     * definitions of that class.
     */
    override fun invoke(): UpdateSyncedPdfBookmarkListWithPositionUseCase {
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) component.scope.get(qualifier = qualifier, parameters = parameters)
        else component.getKoin().scopeRegistry.rootScope.get(qualifier= qualifier, parameters = parameters)
    }
}
