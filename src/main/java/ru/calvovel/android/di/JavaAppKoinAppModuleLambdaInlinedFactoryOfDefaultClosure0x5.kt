package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.RateBookUseCase

/**
 * Koin factory for RateBookUseCase, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> RateBookUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): RateBookUseCase =
        RateBookUseCase(scope.get())
}
