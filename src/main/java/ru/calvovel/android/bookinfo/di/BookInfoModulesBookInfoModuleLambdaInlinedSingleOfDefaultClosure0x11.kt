/*
 * Supplies a Koin definition that builds a LocalDbBookRepository over the LocalDbBookDataSource
 * resolved from the scope.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.LocalDbBookDataSource
import ru.calvovel.android.bookinfo.data.LocalDbBookRepository

class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x11 : (Scope, ParametersHolder) -> Any {
    /**
     * Needs a LocalDbBookDataSource binding visible from the given scope before the repository can
     * be made.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): Any = LocalDbBookRepository(
        localDbBookDataSource = scope.get<LocalDbBookDataSource>()
    )
}
