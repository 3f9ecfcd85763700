/*
 * Supplies a Koin definition that wires a BookToOperatorSubscriptionLocalDataSource to its Room
 * DAO and a dispatcher provider, both taken from the scope passed in.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.book.BookToOperatorSubscriptionLocalDataSource
import ru.calvovel.android.core.db.room.bookidtooperatorsubid.BookToOperatorSubscriptionDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x10 : (Scope, ParametersHolder) -> Any {
    /**
     * Returns Any to fit the definition type, and every call runs the constructor again, so each
     * invocation yields a new instance.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): Any = BookToOperatorSubscriptionLocalDataSource(
        bookToOperatorSubscriptionDao = scope.get<BookToOperatorSubscriptionDao>(),
        coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
    )
}
