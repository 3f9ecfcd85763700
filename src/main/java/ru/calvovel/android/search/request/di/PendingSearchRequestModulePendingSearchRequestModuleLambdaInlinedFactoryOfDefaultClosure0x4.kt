package ru.calvovel.android.search.request.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.search.request.domain.usecases.HasPendingSearchRequestUseCase

/**
 * Koin factory for HasPendingSearchRequestUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class PendingSearchRequestModulePendingSearchRequestModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> HasPendingSearchRequestUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): HasPendingSearchRequestUseCase =
        HasPendingSearchRequestUseCase(scope.get())
}
