package ru.calvovel.android.search.request.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.search.request.domain.usecases.SetPendingSearchRequestUseCase

/**
 * Koin factory for SetPendingSearchRequestUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> SetPendingSearchRequestUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SetPendingSearchRequestUseCase =
        SetPendingSearchRequestUseCase(scope.get())
}
