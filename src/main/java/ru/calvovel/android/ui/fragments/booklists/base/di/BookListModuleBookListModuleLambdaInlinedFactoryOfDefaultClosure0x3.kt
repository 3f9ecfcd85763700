/*
 * Builds a SetBookCompletionStatusUseCase for its Koin factory, joining MarkAsReadUseCase with the
 * BookReadingMapper and TilesActionsCreator resolved from the given Scope.
 */
package ru.calvovel.android.ui.fragments.booklists.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcompletestatus.domain.usecase.MarkAsReadUseCase
import ru.calvovel.android.tiles.viewholder.mapper.action.TilesActionsCreator
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookReadingMapper
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.SetBookCompletionStatusUseCase

class BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x3 : (Scope, ParametersHolder) -> SetBookCompletionStatusUseCase {
    /**
     * Each call resolves all three dependencies afresh; whether they are shared is decided by how
     * those types are bound where they are registered, not here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetBookCompletionStatusUseCase =
        SetBookCompletionStatusUseCase(
            markAsReadUseCase = scope.get<MarkAsReadUseCase>(),
            bookReadingMapper = scope.get<BookReadingMapper>(),
            tilesActionsCreator = scope.get<TilesActionsCreator>(),
        )
}
