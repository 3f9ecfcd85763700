/*
 * Koin definition that assembles BookSaveProcessor from six scope dependencies, among them an
 * in-memory book info data source and the BookConverter produced by its own definition. Building a
 * processor therefore also obtains a BookConverter, which in turn needs all eight of that
 * converter's dependencies.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.BookManager
import ru.calvovel.android.bookinfo.data.BookInfoDomainInMemoryDataSource
import ru.calvovel.android.bookinfo.data.BookSaveProcessor
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, BookSaveProcessor> {

    /**
     * The ParametersHolder is not read, so every input comes from the scope.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): BookSaveProcessor = BookSaveProcessor(
        p1.get<BookManager>(),
        p1.get<CoreDependencyProvider>(),
        p1.get<BookInfoDomainInMemoryDataSource>(),
        p1.get<BookConverter>(),
        p1.get<CoroutineDispatcherProvider>(),
        p1.get<ApplicationScopeProvider>()
    )
}
