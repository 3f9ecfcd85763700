/*
 * Builds a BookRemoteDataSource for the module's factory entry, with the BookCardApi resolved from
 * the calling scope as its only dependency.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.foundation.data.BookRemoteDataSource
import ru.calvovel.android.network.foundation.api.BookCardApi

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x13 : (Scope, ParametersHolder) -> BookRemoteDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BookRemoteDataSource =
        BookRemoteDataSource(
            api = scope.get<BookCardApi>(null, null)
        )
}
