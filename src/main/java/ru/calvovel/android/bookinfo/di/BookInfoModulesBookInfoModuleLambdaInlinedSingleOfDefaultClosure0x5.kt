/*
 * Builds a BookRepositoryImpl from a Koin scope: invoke receives the scope and a parameter holder,
 * ignores the parameters, and resolves all fourteen constructor dependencies from the scope before
 * calling the constructor. Nothing is cached here, so each invoke call constructs a new instance;
 * any sharing depends on how this definition is registered.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.ArtFoldersLocalDataSource
import ru.calvovel.android.bookinfo.data.BookToAlternativeBookLocalDataSource
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.bookinfo.data.book.BookLocalDataSource
import ru.calvovel.android.bookinfo.data.book.BookMapper
import ru.calvovel.android.bookinfo.data.book.BookToLinkedBookLocalDataSource
import ru.calvovel.android.bookinfo.data.book.BookToOperatorSubscriptionLocalDataSource
import ru.calvovel.android.bookinfo.data.book.RightOwnersLocalDataSource
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.foundation.data.BookRemoteDataSource
import ru.calvovel.android.bookinfo.foundation.data.BookRepositoryImpl
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.domain.ArtTagRepository

/**
 * Factory for create single BookRepositoryImpl
 */
class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, BookRepositoryImpl> {
    /**
     * The ParametersHolder is never read, so parameters passed at resolution time have no effect
     * on the result.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): BookRepositoryImpl {
        // with(scope) makes each bare get call resolve against this scope. If any requested type
        // has no definition, Koin throws and the constructor never runs.
        with(scope) {
            // Arguments are positional, so their order must match the constructor's parameter
            // order.
            return BookRepositoryImpl(
                get<BookLocalDataSource>(),
                get<MiniBookLocalDataSource>(),
                get<BookRemoteDataSource>(),
                get<BookMapper>(),
                get<RightOwnersLocalDataSource>(),
                get<SyncedBookLocalDataSource>(),
                get<ArtFoldersLocalDataSource>(),
                get<BookToLinkedBookLocalDataSource>(),
                get<BookToAlternativeBookLocalDataSource>(),
                get<ArtTagRepository>(),
                get<GenreRepository>(),
                get<BookToOperatorSubscriptionLocalDataSource>(),
                get<BookConverter>(),
                get<AuthorSubscriptionsRepository>()
            )
        }
    }
}
