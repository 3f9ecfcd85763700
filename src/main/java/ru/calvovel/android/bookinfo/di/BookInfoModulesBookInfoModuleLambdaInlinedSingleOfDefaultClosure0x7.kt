/*
 * Builds a LinkedBooksRepositoryImpl by resolving its four dependencies from the Koin scope, in
 * constructor order, and ignores the parameter holder.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserial.usecase.IsAudioSerialEnabledUseCase
import ru.calvovel.android.bookinfo.data.LinkedBooksRepositoryImpl
import ru.calvovel.android.bookinfo.data.book.BookToLinkedBookLocalDataSource
import ru.calvovel.android.bookinfo.domain.synced.book.SyncedBookRepository
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository

class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x7 :
    Function2<Scope, ParametersHolder, LinkedBooksRepositoryImpl> {
    override fun invoke(scope: Scope, p2: ParametersHolder): LinkedBooksRepositoryImpl {
        with(scope) {
            // BookRepository and SyncedBookRepository are looked up by these types, so whatever
            // definitions are bound to them are injected, not necessarily one specific
            // implementation class.
            return LinkedBooksRepositoryImpl(
                get<BookToLinkedBookLocalDataSource>(),
                get<BookRepository>(),
                get<SyncedBookRepository>(),
                get<IsAudioSerialEnabledUseCase>()
            )
        }
    }
}
