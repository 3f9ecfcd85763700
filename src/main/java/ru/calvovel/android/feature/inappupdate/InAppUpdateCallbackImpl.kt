/*
 * Turns in-app update manager events into user-facing feedback. A failure shows a message, and a
 * finished download shows a snackbar that offers installation. An available update starts a
 * background coroutine that waits for remote config to settle and then runs the update-dialog
 * scenario.
 */
package ru.calvovel.android.feature.inappupdate

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.baseui.extended.SnackbarDelegate
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.domain.models.RemoteConfigState
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager

class InAppUpdateCallbackImpl(
    private val snackbarDelegate: SnackbarDelegate,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val remoteConfig: RemoteConfig,
    private val handleUpdateAvailableScenario: HandleUpdateAvailableScenario,
) : InAppUpdateManager.Callback {
    override fun onAppUpdateFailure() {
        snackbarDelegate.showMessageOnActivity(R.string.inapp_update_failed)
    }

    override fun onUpdateAvailable() {
        // The coroutine runs in the application scope on the IO dispatcher, so this callback
        // returns at once and the work is not bound to the caller.
        applicationScopeProvider.applicationScope.launch(
            coroutineDispatcherProvider.io()
        ) {
            // Wait until remote config has reached a terminal state before checking for updates
            remoteConfig.state
                .firstOrNull { it in RemoteConfigState.terminalStates }
                ?.let {
                    // If the config state flow completes before it reaches a terminal state,
                    // firstOrNull yields null and the scenario is skipped.
                    handleUpdateAvailableScenario()
                }
        }
    }

    override fun onUpdateDownloaded(installUpdate: () -> Unit) {
        snackbarDelegate.showSnackbarOnMainActivity(
            R.string.inapp_update_downloaded,
            R.string.inapp_update_install_app,
            { installUpdate() },
        )
    }
}
