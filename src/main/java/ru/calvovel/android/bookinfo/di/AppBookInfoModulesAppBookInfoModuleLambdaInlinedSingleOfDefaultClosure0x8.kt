/*
 * Builds a LocalDbBookRepository on top of a LocalDbBookDataSource looked up in the Koin scope,
 * creating one new repository per invoke.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.LocalDbBookDataSource
import ru.calvovel.android.bookinfo.data.LocalDbBookRepository

internal class AppBookInfoModulesAppBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x8 : (Scope, ParametersHolder) -> LocalDbBookRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocalDbBookRepository {
        // The parameter holder is not consulted, so parameters given at the call site cannot
        // change which data source is used.
        return LocalDbBookRepository(scope.get<LocalDbBookDataSource>())
    }
}
