/*
 * Builds a GetDetailedCardBookInfoUseCase from nine dependencies looked up in the Koin scope on
 * each call. Arguments are evaluated in the order written, so the first type with no definition
 * throws before the later lookups run, and no use case is built.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.domain.bookidtooperatorsubid.BookIdToOperatorSubscriptionRepository
import ru.calvovel.android.bookinfo.domain.synced.book.SyncedBookRepository
import ru.calvovel.android.bookinfo.domain.usecase.GetBookPersonsUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithDataOriginUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.domain.ArtTagRepository

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x12 : (Scope, ParametersHolder) -> GetDetailedCardBookInfoUseCase {
    /**
     * GetBookWithDataOriginUseCase comes from a factory, so each call makes a new one, but it
     * wraps the single BookRepository. SyncedBookRepository and
     * BookIdToOperatorSubscriptionRepository are single entries, shared with every other consumer.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDetailedCardBookInfoUseCase =
        GetDetailedCardBookInfoUseCase(
            getBookWithDataOriginUseCase = scope.get<GetBookWithDataOriginUseCase>(null, null),
            syncedBookRepository = scope.get<SyncedBookRepository>(null, null),
            bookConverter = scope.get<BookConverter>(null, null),
            artTagRepository = scope.get<ArtTagRepository>(null, null),
            genreRepository = scope.get<GenreRepository>(null, null),
            bookIdToOperatorSubscriptionRepository = scope.get<BookIdToOperatorSubscriptionRepository>(null, null),
            dispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null),
            applicationScopeProvider = scope.get<ApplicationScopeProvider>(null, null),
            getBookPersonsUseCase = scope.get<GetBookPersonsUseCase>(null, null)
        )
}
