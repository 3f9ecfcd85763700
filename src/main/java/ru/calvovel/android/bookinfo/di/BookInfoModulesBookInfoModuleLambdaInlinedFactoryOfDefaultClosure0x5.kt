/*
 * Koin definition that builds BookConverter from eight scope lookups. They cover local database
 * and synced book sources, cover URL generation, audio and serial auto-bookmarks, alternative
 * versions and a dispatcher provider. The BookSaveProcessor and BookMapper definitions both
 * request this converter, so all of its dependencies must resolve before either of those can be
 * created.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkLocalUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarksMapLocalUseCase
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.LocalDbBookDataSource
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.repository.BookAlternativeVersionsRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, BookConverter> {

    /**
     * Lookups run in argument order, and the first missing definition throws so later ones are
     * never attempted.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): BookConverter = BookConverter(
        p1.get<LocalDbBookDataSource>(),
        p1.get<BookCoverUrlGenerator>(),
        p1.get<SyncedBookLocalDataSource>(),
        p1.get<AudioAutoBookmarkRepository>(),
        p1.get<CoroutineDispatcherProvider>(),
        p1.get<BookAlternativeVersionsRepository>(),
        p1.get<GetSerialAutoBookmarkLocalUseCase>(),
        p1.get<GetSerialAutoBookmarksMapLocalUseCase>()
    )
}
