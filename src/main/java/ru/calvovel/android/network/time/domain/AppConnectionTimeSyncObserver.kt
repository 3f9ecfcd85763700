/*
 * Runs a sync whenever the app connection becomes connected. The observer starts one long-lived
 * collector on the application scope and IO dispatcher, and it starts that collector when it is
 * constructed. Each sync goes through the use case to the repository.
 */
package ru.calvovel.android.network.time.domain

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.calvovel.android.appconnection.domain.AppConnectionStateDomain
import ru.calvovel.android.appconnection.domain.GetAppConnectionStateFlowUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class AppConnectionTimeSyncObserver(
    private val getAppConnectionStateFlowUseCase: GetAppConnectionStateFlowUseCase,
    private val syncServerTimeUseCase: SyncServerTimeUseCase,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    init {
        // Sync server time each time the connection becomes available
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            // Connection states are reduced to connected or not, and repeats are dropped. For
            // example, Disconnected, Connected, Connected, Disconnected, Connected becomes false,
            // true, false, true, which leads to two syncs.
            getAppConnectionStateFlowUseCase().map {
                it is AppConnectionStateDomain.Connected
            }.distinctUntilChanged()
                .filter { it }
                .collect {
                    // The collector handles states one at a time, so the next state waits until
                    // this sync returns.
                    syncServerTimeUseCase()
            }
        }
    }
}
