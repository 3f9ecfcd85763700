/*
 * Builds a BookWithoutDetailsFoundationRepositoryImpl from a Koin scope. invoke resolves eleven
 * dependencies from that scope, one per local variable, and passes them all to the repository
 * constructor.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.ArtFoldersLocalDataSource
import ru.calvovel.android.bookinfo.data.BookToAlternativeBookLocalDataSource
import ru.calvovel.android.bookinfo.data.book.BookToLinkedBookLocalDataSource
import ru.calvovel.android.bookinfo.data.book.BookToOperatorSubscriptionLocalDataSource
import ru.calvovel.android.bookinfo.data.bookwithoutdetails.BookWithoutDetailsLocalDataSource
import ru.calvovel.android.bookinfo.data.bookwithoutdetails.BookWithoutDetailsMapper
import ru.calvovel.android.bookinfo.data.book.RightOwnersLocalDataSource
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.foundation.data.BookWithoutDetailsFoundationRepositoryImpl
import ru.calvovel.android.bookinfo.foundation.data.BookWithoutDetailsRemoteFoundationDataSource
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.domain.ArtTagRepository

/**
 * The function type matches Koin's definition shape, a Scope plus a ParametersHolder, so an
 * instance can act as a definition factory.
 */
class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x4 : (Scope, ParametersHolder) -> BookWithoutDetailsFoundationRepositoryImpl {
    /**
     * Every call constructs a new repository, and how often it runs is decided where this factory
     * is registered.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): BookWithoutDetailsFoundationRepositoryImpl {
        // Each get resolves by the declared or explicit type argument, and Koin throws when the
        // scope has no definition for that type, so all eleven types must be registered first.
        val localDataSource: BookWithoutDetailsLocalDataSource = scope.get()
        val remoteFoundationDataSource: BookWithoutDetailsRemoteFoundationDataSource = scope.get()
        val mapper: BookWithoutDetailsMapper = scope.get()
        val rightOwnersLocalDataSource = scope.get<RightOwnersLocalDataSource>()
        val syncedBookLocalDataSource = scope.get<SyncedBookLocalDataSource>()
        val artFoldersLocalDataSource: ArtFoldersLocalDataSource = scope.get()
        val bookToLinkedBookLocalDataSource = scope.get<BookToLinkedBookLocalDataSource>()
        val bookToAlternativeBookLocalDataSource = scope.get<BookToAlternativeBookLocalDataSource>()
        val artTagRepository: ArtTagRepository = scope.get()
        val genreRepository: GenreRepository = scope.get()
        val bookToSubscriptionLocalDataSource = scope.get<BookToOperatorSubscriptionLocalDataSource>()

        // The arguments are positional, so this list must follow the constructor's parameter
        // order, while the order of the lookups above has no effect on the result.
        return BookWithoutDetailsFoundationRepositoryImpl(
            localDataSource,
            remoteFoundationDataSource,
            mapper,
            rightOwnersLocalDataSource,
            syncedBookLocalDataSource,
            artFoldersLocalDataSource,
            bookToLinkedBookLocalDataSource,
            bookToAlternativeBookLocalDataSource,
            artTagRepository,
            genreRepository,
            bookToSubscriptionLocalDataSource
        )
    }
}
