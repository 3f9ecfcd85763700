package ru.calvovel.android.network.time.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.time.data.SntpClient

/**
 * Koin factory for SntpClient, a new instance per request: its constructor argument is resolved
 * from the scope by type.
 */
internal class NetworkTimeModuleNetworkTimeModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> SntpClient {

    override fun invoke(scope: Scope, holder: ParametersHolder): SntpClient =
        SntpClient(scope.get())
}
