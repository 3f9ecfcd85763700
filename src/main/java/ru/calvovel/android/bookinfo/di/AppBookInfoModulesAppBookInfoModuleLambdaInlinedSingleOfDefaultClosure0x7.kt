/*
 * Produces a BookToOperatorSubscriptionLocalDataSource from its DAO and a coroutine dispatcher
 * provider, both resolved from the Koin scope, without reading the passed parameters.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.book.BookToOperatorSubscriptionLocalDataSource
import ru.calvovel.android.core.db.room.bookidtooperatorsubid.BookToOperatorSubscriptionDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

/**
 * Its output type is the dependency that the BookIdToOperatorSubscriptionRepositoryImpl factory
 * requests from the scope.
 */
internal class AppBookInfoModulesAppBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x7 : (Scope, ParametersHolder) -> BookToOperatorSubscriptionLocalDataSource {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BookToOperatorSubscriptionLocalDataSource {
        // Arguments are positional, so the DAO comes first and the dispatcher provider second,
        // following the constructor's parameter order.
        return BookToOperatorSubscriptionLocalDataSource(scope.get<BookToOperatorSubscriptionDao>(), scope.get<CoroutineDispatcherProvider>())
    }
}
