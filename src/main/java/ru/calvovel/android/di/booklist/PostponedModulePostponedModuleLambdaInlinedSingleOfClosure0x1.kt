/*
 * Serves as the single definition behind the LocalBookFoundationDataSource registration in
 * postponedModule. It constructs LocalBookFoundationDataSourceImpl from fourteen dependencies
 * resolved out of the Koin scope. Because that registration is a single, invoke runs once per
 * container, on first request.
 */
package ru.calvovel.android.di.booklist

import ru.calvovel.android.bookinfo.BookConverter

internal class PostponedModulePostponedModuleLambdaInlinedSingleOfClosure0x1 :
  Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSourceImpl> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        holder: org.koin.core.parameter.ParametersHolder
    ): ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSourceImpl {
        // Arguments are positional and must follow the constructor's parameter order. Each is
        // fetched unqualified by type, so only default definitions are used, even though this
        // instance itself sits under a qualifier. If any one of the fourteen lacks a definition,
        // Koin throws and no instance is created.
        return ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSourceImpl(
            scope.get<ru.calvovel.android.core.db.DatabaseHelper>(),
            scope.get<ru.calvovel.android.commons.di.CurrentTimeProvider>(),
            scope.get<ru.calvovel.android.logger.Logger>(),
            scope.get<ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource>(),
            scope.get<ru.calvovel.android.bookinfo.data.ArtFoldersLocalDataSource>(),
            scope.get<ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource>(),
            scope.get<ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource>(),
            scope.get<ru.calvovel.android.ralvifen.BookListConverter>(),
            scope.get<BookConverter>(),
            scope.get<ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider>(),
            scope.get<ru.calvovel.android.bookinfo.data.book.BookToOperatorSubscriptionLocalDataSource>(),
            scope.get<ru.calvovel.android.bookinfo.foundation.domain.BookRepository>(),
            scope.get<ru.calvovel.android.bookinfo.data.BookToAlternativeBookLocalDataSource>(),
            scope.get<ru.calvovel.android.bookinfo.data.BookSaveProcessor>()
        )
    }

}
