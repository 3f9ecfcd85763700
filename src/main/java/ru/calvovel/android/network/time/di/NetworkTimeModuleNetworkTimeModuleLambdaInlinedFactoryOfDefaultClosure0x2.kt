package ru.calvovel.android.network.time.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.time.domain.SyncServerTimeUseCase

/**
 * Koin factory for SyncServerTimeUseCase, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class NetworkTimeModuleNetworkTimeModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> SyncServerTimeUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SyncServerTimeUseCase =
        SyncServerTimeUseCase(scope.get())
}
