/*
 * Creates an UploadBookRepositoryImpl from a MyBooksApi and a BookConverter, both taken from the
 * Koin scope, ignoring the passed parameters.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.UploadBookRepositoryImpl
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.network.foundation.api.MyBooksApi

class AppBookInfoModulesAppBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x3 : (Scope, ParametersHolder) -> UploadBookRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UploadBookRepositoryImpl {
        // Arguments are evaluated left to right, so a failing MyBooksApi lookup stops the call
        // before BookConverter is requested.
        return UploadBookRepositoryImpl(scope.get<MyBooksApi>(), scope.get<BookConverter>())
    }
}
