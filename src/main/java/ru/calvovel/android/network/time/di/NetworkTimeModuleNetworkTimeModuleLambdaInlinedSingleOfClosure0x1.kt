package ru.calvovel.android.network.time.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.time.domain.AppConnectionTimeSyncObserver

/**
 * Koin single for AppConnectionTimeSyncObserver, built once per container: each constructor
 * argument is resolved from the scope by type.
 */
class NetworkTimeModuleNetworkTimeModuleLambdaInlinedSingleOfClosure0x1 :
    (Scope, ParametersHolder) -> AppConnectionTimeSyncObserver {

    override fun invoke(scope: Scope, holder: ParametersHolder): AppConnectionTimeSyncObserver =
        AppConnectionTimeSyncObserver(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
