/*
 * Builds the LocalBookFoundationDataSourceImpl that the module registers as a named single and
 * binds to LocalBookFoundationDataSource, so lookups of either type must pass that name qualifier.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSourceImpl

class MyBooksModuleMyBooksModuleLambdaInlinedSingleOfClosure0x1 :
    (Scope, ParametersHolder) -> LocalBookFoundationDataSourceImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): LocalBookFoundationDataSourceImpl {
        // All fourteen scope.get() calls resolve when this single is first requested, so a type
        // missing for any of them makes that request fail.
        return LocalBookFoundationDataSourceImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
