/*
 * Supplies Koin's single definition for RequestBookRepositoryImpl, so the repository is built
 * once, on the first lookup of it or its bound interface, and then reused by every use case here.
 */
package ru.calvovel.android.get.book.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.get.book.data.RequestBookRepositoryImpl
import ru.calvovel.android.network.foundation.api.BookCardApi
import ru.calvovel.android.network.foundation.api.MyBooksApi

class ModuleGetBookModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> RequestBookRepositoryImpl {
    /**
     * The two APIs and the dispatcher provider are resolved only at that first construction and
     * stay fixed afterwards.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestBookRepositoryImpl =
        RequestBookRepositoryImpl(
            bookCardApi = scope.get<BookCardApi>(),
            myBooksApi = scope.get<MyBooksApi>(),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        )
}
