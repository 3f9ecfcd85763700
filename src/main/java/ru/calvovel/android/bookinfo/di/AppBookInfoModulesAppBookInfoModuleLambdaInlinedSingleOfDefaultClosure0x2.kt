/*
 * Builds a GetBookUseCase by resolving its DatabaseHelper from the Koin scope; the parameter
 * holder it receives is never read.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.GetBookUseCase
import ru.calvovel.android.core.db.DatabaseHelper

class AppBookInfoModulesAppBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x2 : (Scope, ParametersHolder) -> GetBookUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetBookUseCase {
        // Each call constructs a new use case, and the lookup fails if the scope cannot supply a
        // DatabaseHelper.
        return GetBookUseCase(scope.get<DatabaseHelper>())
    }
}
