/*
 * Builds an IsBookCardNewArchEnabledUseCase around the AbTestService resolved from the given Koin
 * scope, using the default unqualified definition with no parameters. Each invoke call constructs
 * a new use case.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.bookcard.domain.usecase.IsBookCardNewArchEnabledUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x54 : (Scope, ParametersHolder) -> Any {
    override fun invoke(Scope: Scope, ParametersHolder: ParametersHolder): Any =
        IsBookCardNewArchEnabledUseCase(
            Scope.get(
                clazz = AbTestService::class,
                qualifier = null,
                parameters = null
            ),
        )
}
