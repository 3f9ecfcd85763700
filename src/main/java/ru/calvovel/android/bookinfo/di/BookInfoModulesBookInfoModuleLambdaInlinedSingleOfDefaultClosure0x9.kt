/*
 * Builds a CacheIdToBookIdDataSource from a DatabaseHelper, a CoroutineDispatcherProvider and a
 * Logger, each resolved from the Koin scope; the parameter holder is unused.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.CacheIdToBookIdDataSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger

class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x9 : Function2<Scope, ParametersHolder, CacheIdToBookIdDataSource> {
    override fun invoke(scope: Scope, p2: ParametersHolder): CacheIdToBookIdDataSource {
        with(scope) {
            // Resolution throws if any of the three types has no definition, so nothing is
            // constructed in that case.
            return CacheIdToBookIdDataSource(
                get<DatabaseHelper>(),
                get<CoroutineDispatcherProvider>(),
                get<Logger>(),
            )
        }
    }
}
