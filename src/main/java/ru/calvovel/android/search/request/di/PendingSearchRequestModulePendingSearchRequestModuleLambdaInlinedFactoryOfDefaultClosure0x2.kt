package ru.calvovel.android.search.request.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.search.request.domain.usecases.ConsumePendingSearchRequestUseCase

/**
 * Koin factory for ConsumePendingSearchRequestUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> ConsumePendingSearchRequestUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): ConsumePendingSearchRequestUseCase =
        ConsumePendingSearchRequestUseCase(scope.get())
}
