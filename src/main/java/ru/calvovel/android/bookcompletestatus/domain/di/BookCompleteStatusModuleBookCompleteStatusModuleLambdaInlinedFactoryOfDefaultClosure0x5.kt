/*
 * Creates a SetReadPercentJavaUseCase with two dependencies, each typed by inference from the
 * matching constructor parameter. It is registered as a factory, so every resolution builds a new
 * instance.
 */
package ru.calvovel.android.bookcompletestatus.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcompletestatus.domain.usecase.SetReadPercentJavaUseCase

class BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x5: Function2<Scope, ParametersHolder, SetReadPercentJavaUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SetReadPercentJavaUseCase {
        return SetReadPercentJavaUseCase(
            scope.get(),
            scope.get()
        )
    }

}
