/*
 * Creates a SetSyncWithServerPdfPositionUseCase for Koin and resolves its one constructor
 * dependency from the scope passed to invoke.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.pdf.usecase.SetSyncWithServerPdfPositionUseCase

internal class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x7 : (Scope, ParametersHolder) -> SetSyncWithServerPdfPositionUseCase {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SetSyncWithServerPdfPositionUseCase {
        // The scope that Koin passes in decides which instance of the dependency is supplied.
        return SetSyncWithServerPdfPositionUseCase(
            scope.get(),
        )
    }
}
