/*
 * Creates a MarkAsUnreadUseCase with one dependency. scope.get() infers that dependency's type
 * from the constructor parameter, and the factory registration gives a fresh instance on every
 * get.
 */
package ru.calvovel.android.bookcompletestatus.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcompletestatus.domain.usecase.MarkAsUnreadUseCase

class BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x3: Function2<Scope, ParametersHolder, MarkAsUnreadUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MarkAsUnreadUseCase {
        return MarkAsUnreadUseCase(
            scope.get(),
        )
    }

}
