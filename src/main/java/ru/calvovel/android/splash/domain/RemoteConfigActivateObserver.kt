/*
 * Waits once in the background for remote config to reach a terminal state. It then prepares the
 * rate dialog, either runs the post-refresh scenario or logs that defaults are used, and starts
 * IxreNiaService when a remote boolean flag is set. The work starts when an instance is
 * constructed, so constructing it is the only trigger.
 */
package ru.calvovel.android.splash.domain

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.feedback.service.IxreNiaService
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.rateapp.domain.PrepareRateDialogUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.domain.models.RemoteConfigState
import ru.calvovel.android.splash.domain.scenario.PostRemoteRefreshUpdateScenario

class RemoteConfigActivateObserver (
    private val remoteConfig: RemoteConfig,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val postRemoteRefreshUpdateScenario: PostRemoteRefreshUpdateScenario,
    private val ixreNiaService: IxreNiaService,
    private val prepareRateDialogUseCase: PrepareRateDialogUseCase,
    private val logger: Logger
) {
    init {
        // The work runs in the application scope on the io dispatcher, so construction does not
        // wait for it.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            // This call suspends until a terminal state appears. If the flow completes without
            // one, every later step is skipped, including the rate dialog.
            val state = remoteConfig.state.firstOrNull { it in RemoteConfigState.terminalStates } ?: return@launch
            prepareRateDialogUseCase()
            when (state) {
                RemoteConfigState.REFRESHED -> {
                    postRemoteRefreshUpdateScenario()
                }
                else -> {
                    logger.d("refresh failed, use default")
                }
            }
            if (remoteConfig.getBoolean("feature_android_rx787")){
                ixreNiaService.initService()
            }
        }
    }
}
