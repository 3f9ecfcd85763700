/*
 * Builds a BookToLinkedBookLocalDataSource around a BookToLinkedBookDao resolved from the Koin
 * scope. It produces the same type that the BookRepositoryImpl and LinkedBooksRepositoryImpl
 * factories also request.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.book.BookToLinkedBookLocalDataSource
import ru.calvovel.android.core.db.booktolinkedbook.BookToLinkedBookDao

/**
 * Factory for create single BookToLinkedBookLocalDataSource
 */
class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, BookToLinkedBookLocalDataSource>{
    /**
     * The parameter holder is ignored.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): BookToLinkedBookLocalDataSource {
        with(scope){
            return BookToLinkedBookLocalDataSource(get<BookToLinkedBookDao>())
        }
    }
}
