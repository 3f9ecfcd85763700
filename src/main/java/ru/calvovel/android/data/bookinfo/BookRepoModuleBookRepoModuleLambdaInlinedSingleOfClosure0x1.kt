/*
 * Builds the LocalBookFoundationDataSourceImpl that the module keeps as a single and exposes as
 * LocalBookFoundationDataSource, resolving fourteen collaborators from the Koin scope by type:
 * database helper, clock, logger, dispatcher provider, converters, local data sources, book
 * repository and save processor. The single registration runs this once per container, on first
 * lookup, and the instance keeps those collaborators for the container's lifetime, so any
 * registered as factories are captured once rather than refreshed.
 */
package ru.calvovel.android.data.bookinfo

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.ArtFoldersLocalDataSource
import ru.calvovel.android.bookinfo.data.BookSaveProcessor
import ru.calvovel.android.bookinfo.data.BookToAlternativeBookLocalDataSource
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.bookinfo.data.book.BookToOperatorSubscriptionLocalDataSource
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.BookListConverter
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSourceImpl
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.logger.Logger

class BookRepoModuleBookRepoModuleLambdaInlinedSingleOfClosure0x1 :
    (Scope, ParametersHolder) -> LocalBookFoundationDataSourceImpl {
    /**
     * Arguments resolve in written order; if a type has no definition, Koin throws at that get and
     * stores nothing, so a later lookup repeats the whole construction.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): LocalBookFoundationDataSourceImpl =
        LocalBookFoundationDataSourceImpl(
            databaseHelper = scope.get<DatabaseHelper>(),
            currentTimeProvider = scope.get<CurrentTimeProvider>(),
            logger = scope.get<Logger>(),
            syncedBookLocalDataSource = scope.get<SyncedBookLocalDataSource>(),
            artFoldersLocalDataSource = scope.get<ArtFoldersLocalDataSource>(),
            miniBookLocalDataSource = scope.get<MiniBookLocalDataSource>(),
            mlModelVersionLocalDataSource = scope.get<MLModelVersionLocalDataSource>(),
            bookListConverter = scope.get<BookListConverter>(),
            bookConverter = scope.get<BookConverter>(),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            bookToOperatorSubscriptionLocalDataSource = scope.get<BookToOperatorSubscriptionLocalDataSource>(),
            bookRepository = scope.get<BookRepository>(),
            bookToAlternativeBookLocalDataSource = scope.get<BookToAlternativeBookLocalDataSource>(),
            bookSaveProcessor = scope.get<BookSaveProcessor>(),
        )
}
