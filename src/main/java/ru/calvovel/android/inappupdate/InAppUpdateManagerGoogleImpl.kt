/*
 * Drives Google Play in-app updates through three entry points. checkForUpdate only tells the
 * callback that an update may be offered. startUpdate launches the Play update flow and listens
 * for the download to finish. trySilentUpdate resets stored update settings and calls startUpdate
 * directly when an update is available. Each path asks the callback whether an update is already
 * requested and stops if it is. When a download reaches DOWNLOADED, the listener gives the
 * callback a function that completes the install and reports the outcome.
 */
package ru.calvovel.android.inappupdate

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import ru.calvovel.android.inappupdate.domain.InAppUpdateManager
import ru.calvovel.android.inappupdate.domain.IsNeedToAskForUpdateUseCase
import ru.calvovel.android.inappupdate.domain.ResetInAppUpdateSettingsUseCase
import ru.calvovel.android.logger.Logger

internal class InAppUpdateManagerGoogleImpl(
    private val appUpdateManager: AppUpdateManager,
    private val callback: InAppUpdateManager.Callback,
    private val logger: Logger,
    private val isNeedToAskForUpdateUseCase: IsNeedToAskForUpdateUseCase,
    private val resetInAppUpdateSettingsUseCase: ResetInAppUpdateSettingsUseCase
) : InAppUpdateManager {
    /**
     * One listener instance exists per manager, and startUpdate registers it. Install states other
     * than DOWNLOADED are ignored.
     */
    private val installStateListener: InstallStateUpdatedListener =
        InstallStateUpdatedListener { updateState ->
            onInstallStateUpdate(updateState)
        }

    private fun onInstallStateUpdate(updateState: InstallState) {
        if (updateState.installStatus() == InstallStatus.DOWNLOADED) {
            // The callback receives installUpdate as a function reference, so the install is
            // completed only if and when the callback invokes it.
            callback.onUpdateDownloaded(::installUpdate)
        }
    }

    private fun installUpdate() {
        appUpdateManager.completeUpdate().addOnCompleteListener {
            // Success and failure both reach the callback. The task's exception is passed along
            // and is null when the task succeeded.
            callback.onUpdateFinish(it.isSuccessful, it.exception, false)
        }
    }

    /**
     * Each early return skips the callback, so onUpdateAvailable fires only for an available
     * update that may be asked about and allows immediate install, so it needs no argument.
     */
    override fun checkForUpdate() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (callback.isUpdateAlreadyRequested(appUpdateInfo, false))
                    return@addOnSuccessListener

                // Logging comes after the already-requested check, so a request already in
                // progress is not logged here. trySilentUpdate, by contrast, logs before that
                // check.
                logger.logInAppUpdateCheck(appUpdateInfo)

                if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE)
                    return@addOnSuccessListener

                if(!isNeedToAskForUpdateUseCase.invoke()) return@addOnSuccessListener

                val isImmediate = appUpdateInfo.immediateUpdateAllowed()
                if(!isImmediate) return@addOnSuccessListener

                callback.onUpdateAvailable()
            }
    }

    override fun startUpdate(currentActivity: Activity) {
        // The listener is registered before the info query, so a flexible download started by this
        // call can report DOWNLOADED.
        appUpdateManager.registerListener(installStateListener)

        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (callback.isUpdateAlreadyRequested(appUpdateInfo, true))
                    return@addOnSuccessListener
                // An immediate update is chosen whenever Play allows it, and a flexible one
                // otherwise. The request code follows the same choice.
                val isImmediate = appUpdateInfo.immediateUpdateAllowed()
                logger.logInAppUpdateStart(appUpdateInfo, isImmediate)
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    currentActivity,
                    AppUpdateOptions.newBuilder(if (isImmediate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE)
                        .build(),
                    if (isImmediate) R.id.in_app_update_request_code_immediate else REQUEST_CODE_FLEXIBLE_UPDATE
                )
            }
    }

    override fun trySilentUpdate() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                logger.logInAppUpdateCheckSilent(appUpdateInfo)
                if (callback.isUpdateAlreadyRequested(appUpdateInfo, false))
                    return@addOnSuccessListener
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Stored settings are reset before starting. startUpdate then repeats the
                    // already-requested check, this time passing true.
                    resetInAppUpdateSettingsUseCase.invoke()
                    // This uses whichever activity the callback reports as current. Unlike
                    // checkForUpdate, no ask or immediate-allowed check is applied before
                    // starting.
                    startUpdate(currentActivity = callback.getCurrentActivity())
                }
            }
    }

    /**
     * Only the flexible code, 16301, gives true. The immediate request code and any other value
     * give false.
     */
    override fun isItFlexUpdateCode(requestCode: Int): Boolean =
        requestCode == REQUEST_CODE_FLEXIBLE_UPDATE

    companion object {
        private const val REQUEST_CODE_FLEXIBLE_UPDATE = 16301
    }
}
