/*
 * Builds a GetDetailedCardBookInfoWithDataOriginFoundationScenario from eleven dependencies
 * resolved in the calling Koin scope. Seven of its input types also feed
 * GetDetailedCardBookInfoUseCase. It lacks that use case's GenreRepository and
 * ApplicationScopeProvider, and adds GetArtFilesUseCase, RightOwnersRepository,
 * LinkedBooksRepository and GetGenreForArtScenario.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.domain.LinkedBooksRepository
import ru.calvovel.android.bookinfo.domain.bookidtooperatorsubid.BookIdToOperatorSubscriptionRepository
import ru.calvovel.android.bookinfo.domain.rightowners.RightOwnersRepository
import ru.calvovel.android.bookinfo.domain.synced.book.SyncedBookRepository
import ru.calvovel.android.bookinfo.domain.usecase.GetBookPersonsUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithDataOriginUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoWithDataOriginFoundationScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.genre.domain.ArtTagRepository
import ru.calvovel.android.genre.domain.GetGenreForArtScenario

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x15 : (Scope, ParametersHolder) -> GetDetailedCardBookInfoWithDataOriginFoundationScenario {
    /**
     * RightOwnersRepository, LinkedBooksRepository, SyncedBookRepository and
     * BookIdToOperatorSubscriptionRepository are single entries in bookInfoModule, so every
     * scenario built here shares them. GetBookWithDataOriginUseCase is a factory entry and arrives
     * as a new object each time.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetDetailedCardBookInfoWithDataOriginFoundationScenario = GetDetailedCardBookInfoWithDataOriginFoundationScenario(
        getBookWithDataOriginUseCase = scope.get<GetBookWithDataOriginUseCase>(null, null),
        syncedBookRepository = scope.get<SyncedBookRepository>(null, null),
        bookConverter = scope.get<BookConverter>(null, null),
        getArtFilesUseCase = scope.get<GetArtFilesUseCase>(null, null),
        rightOwnersRepository = scope.get<RightOwnersRepository>(null, null),
        linkedBooksRepository = scope.get<LinkedBooksRepository>(null, null),
        artTagRepository = scope.get<ArtTagRepository>(null, null),
        getGenreForArtScenario = scope.get<GetGenreForArtScenario>(null, null),
        bookIdToOperatorSubscriptionRepository = scope.get<BookIdToOperatorSubscriptionRepository>(null, null),
        getBookPersonsUseCase = scope.get<GetBookPersonsUseCase>(null, null),
        coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null)
    )
}
