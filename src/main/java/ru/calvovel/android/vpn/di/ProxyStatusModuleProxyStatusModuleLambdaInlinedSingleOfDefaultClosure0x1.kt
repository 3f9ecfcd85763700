/*
 * Constructs the ProxyRepositoryImpl that the module keeps as a single. It takes a local data
 * source, the user settings API, a dispatcher provider and a time provider from the Koin scope.
 */
package ru.calvovel.android.vpn.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.UserSettingsApi
import ru.calvovel.android.vpn.data.ProxyLocalDataSource
import ru.calvovel.android.vpn.data.ProxyRepositoryImpl

class ProxyStatusModuleProxyStatusModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, ProxyRepositoryImpl> {
    /**
     * Because the binding is a single, this runs once per Koin container. The factory-bound
     * ProxyLocalDataSource is resolved only at that moment, and parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProxyRepositoryImpl = ProxyRepositoryImpl(
        scope.get<ProxyLocalDataSource>(),
        scope.get<UserSettingsApi>(),
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<CurrentTimeProvider>(),
    )
}
