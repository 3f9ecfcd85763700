package ru.calvovel.android.search.request.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.search.request.domain.usecases.ObservePendingSearchRequestUseCase

/**
 * Koin factory for ObservePendingSearchRequestUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> ObservePendingSearchRequestUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): ObservePendingSearchRequestUseCase =
        ObservePendingSearchRequestUseCase(scope.get())
}
