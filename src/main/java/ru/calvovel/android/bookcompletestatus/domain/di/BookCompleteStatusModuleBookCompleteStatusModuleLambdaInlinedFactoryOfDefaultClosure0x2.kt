/*
 * Creates a MarkAsReadUseCase for the module's factory definition. Both scope.get() calls take
 * their type from the constructor's parameter types, and each resolution produces a new instance.
 */
package ru.calvovel.android.bookcompletestatus.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcompletestatus.domain.usecase.MarkAsReadUseCase

class BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x2: Function2<Scope, ParametersHolder, MarkAsReadUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MarkAsReadUseCase {
        return MarkAsReadUseCase(
            scope.get(),
            scope.get()
        )
    }

}
