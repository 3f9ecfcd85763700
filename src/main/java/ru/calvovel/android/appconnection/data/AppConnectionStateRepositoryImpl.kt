/*
 * Keeps the app's connection state in a StateFlow that starts at Initial; updateAppConnectionState
 * is how callers write to it. Once initFlow runs, the collector receives every new state for the
 * lifetime of the application and schedules or cancels the check job. The logger and worker helper
 * are internal so that the collector can use them.
 */
package ru.calvovel.android.appconnection.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.appconnection.domain.AppConnectionStateDomain
import ru.calvovel.android.appconnection.domain.AppConnectionStateRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger

internal class AppConnectionStateRepositoryImpl(
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val logger: Logger,
    internal val checkAppConnectionStateWorkerHelper: CheckAppConnectionStateWorkerHelper,
): AppConnectionStateRepository {

    /**
     * A StateFlow ignores a value equal to its current one, so setting the same state twice
     * reaches the collector only once.
     */
    private val mutableAppConnectionStateFlow = MutableStateFlow<AppConnectionStateDomain>(AppConnectionStateDomain.Initial)

    override val appConnectionStateFlow: StateFlow<AppConnectionStateDomain> get() = mutableAppConnectionStateFlow

    override fun initFlow() {
        // Each call starts another collector, so calling initFlow twice makes every state be
        // logged and handled twice.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            // Collecting a StateFlow never completes, so this coroutine runs until the application
            // scope is cancelled.
            appConnectionStateFlow.collect(AppConnectionStateCollector(this@AppConnectionStateRepositoryImpl))
        }
    }

    override fun updateAppConnectionState(newAppConnectionState: AppConnectionStateDomain) {
        mutableAppConnectionStateFlow.value = newAppConnectionState
    }

    companion object {
        internal const val APP_CONNECTION_STATE_TAG = "APP_CONNECTION_STATE_TAG"
    }
}
