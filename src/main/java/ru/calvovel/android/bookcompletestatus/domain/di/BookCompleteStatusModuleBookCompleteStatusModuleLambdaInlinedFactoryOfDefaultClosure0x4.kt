/*
 * Creates a SetReadPercentUseCase with one dependency. scope.get() infers that dependency's type
 * from the constructor parameter, and the factory registration gives a fresh instance on every
 * get.
 */
package ru.calvovel.android.bookcompletestatus.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcompletestatus.domain.usecase.SetReadPercentUseCase

class BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x4: Function2<Scope, ParametersHolder, SetReadPercentUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SetReadPercentUseCase {
        return SetReadPercentUseCase(
            scope.get(),
        )
    }

}
