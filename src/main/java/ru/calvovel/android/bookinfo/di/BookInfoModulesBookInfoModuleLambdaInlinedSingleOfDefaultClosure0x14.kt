/*
 * Supplies a Koin definition that builds a DraftChaptersRemoteDataSource on top of the BookCardApi
 * bound in the scope.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.draftchapters.DraftChaptersRemoteDataSource
import ru.calvovel.android.network.foundation.api.BookCardApi

class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x14 : (Scope, ParametersHolder) -> Any {
    /**
     * The instance built here has the type DraftChaptersRepositoryImpl takes as its
     * remoteDataSource.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): Any = DraftChaptersRemoteDataSource(
        bookCardApi = scope.get<BookCardApi>()
    )
}
