/*
 * Koin single definition that builds the container's one BookPositionRepositoryImpl from five
 * dependencies. Koin calls it on the first resolution of BookPositionRepositoryImpl, or of the
 * bound BookPositionRepository, and caches the result for later requests.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookposition.data.BookPositionMapper
import ru.calvovel.android.bookposition.data.BookPositionRepositoryImpl
import ru.calvovel.android.commons.di.ApplicationContextProvider
import ru.calvovel.android.core.db.room.position.BookPositionDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.BookmarkApi

class BookPositionModuleBookPositionModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, BookPositionRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BookPositionRepositoryImpl {
        // Of these five dependencies only BookPositionMapper is defined in bookPositionModule, so
        // other loaded modules must supply the remaining four or this call throws.
        val applicationContextProvider: ApplicationContextProvider =
            scope.get(ApplicationContextProvider::class, null, null)
        val bookPositionDao: BookPositionDao =
            scope.get(BookPositionDao::class, null, null)
        // BookPositionMapper is a factory, so this call creates a mapper that then lives as long
        // as the singleton repository.
        val bookPositionMapper: BookPositionMapper =
            scope.get(BookPositionMapper::class, null, null)
        val bookmarkApi: BookmarkApi =
            scope.get(BookmarkApi::class, null, null)
        val coroutineDispatcherProvider: CoroutineDispatcherProvider =
            scope.get(CoroutineDispatcherProvider::class, null, null)
        return BookPositionRepositoryImpl(applicationContextProvider,
            bookPositionDao, bookPositionMapper, bookmarkApi, coroutineDispatcherProvider)
    }
}
