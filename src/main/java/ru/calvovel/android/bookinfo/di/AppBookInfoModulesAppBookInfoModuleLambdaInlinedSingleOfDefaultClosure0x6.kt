/*
 * Wires a BookIdToOperatorSubscriptionRepositoryImpl to a
 * BookToOperatorSubscriptionLocalDataSource taken from the Koin scope, the same type the factory
 * for that data source in this package produces.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.bookIdtooperatorsubscriptions.BookIdToOperatorSubscriptionRepositoryImpl
import ru.calvovel.android.bookinfo.data.book.BookToOperatorSubscriptionLocalDataSource

internal class AppBookInfoModulesAppBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x6 : (Scope, ParametersHolder) -> BookIdToOperatorSubscriptionRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BookIdToOperatorSubscriptionRepositoryImpl {
        // The data source lookup repeats on every invoke, and the parameter holder is ignored.
        return BookIdToOperatorSubscriptionRepositoryImpl(scope.get<BookToOperatorSubscriptionLocalDataSource>())
    }
}
