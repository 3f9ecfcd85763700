/*
 * Koin definition for BookMapper that pairs a BookCoverUrlGenerator with a BookConverter. The same
 * generator type is also one of BookConverter's own dependencies.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.book.BookMapper

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x9 : Function2<Scope, ParametersHolder, BookMapper>{

    override fun invoke(p1: Scope, p2: ParametersHolder): BookMapper = BookMapper(
        p1.get<BookCoverUrlGenerator>(),
        p1.get<BookConverter>()
    )
}
