/*
 * Implements InAppUpdateManager over the RuStore update SDK. checkForUpdate reports an available
 * update, or, for one the developer already started, either hands the installUpdate reference to
 * the callback or registers the install-state listener to wait. startUpdate launches a flow with
 * default options, and onInstallStateUpdate turns status changes into callback calls,
 * unregistering the listener once a final status arrives. installUpdate completes the update and
 * resets local settings only when completion succeeds.
 */
package ru.calvovel.android.inappupdate.inappupdate

import ru.calvovel.android.core.models.inappupdate.InAppUpdateTypeDomain
import ru.calvovel.android.inappupdate.domain.ResetInAppUpdateSettingsUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager
import ru.rustore.sdk.appupdate.listener.InstallStateUpdateListener
import ru.rustore.sdk.appupdate.manager.RuStoreAppUpdateManager
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.appupdate.model.InstallState
import ru.rustore.sdk.appupdate.model.UpdateAvailability

class InAppUpdateManagerRuStoreImpl(
    private val ruStoreAppUpdateManager: RuStoreAppUpdateManager,
    private val callback: InAppUpdateManager.Callback,
    private val logger: Logger,
    private val resetInAppUpdateLocalSettingsUseCase: ResetInAppUpdateSettingsUseCase,
): InAppUpdateManager {

    /**
     * Holds one listener instance that forwards to onInstallStateUpdate; unregisterListener is
     * called with this same instance.
     */
    private val installStateListener = InstallStateUpdateListener(::onInstallStateUpdate)

    /**
     * Availability values other than the two handled below fall through the when and nothing is
     * reported.
     */
    override fun checkForUpdate() {
        ruStoreAppUpdateManager.getAppUpdateInfo()
            .addOnSuccessListener { info ->
                when(info.updateAvailability) {
                    UpdateAvailability.UPDATE_AVAILABLE -> {
                        callback.onUpdateAvailable()
                    }
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        // 1: update downloaded; a download still running is reported by the listener.
                        if (info.installStatus == 1) {
                            callback.onUpdateDownloaded(::installUpdate)
                        } else {
                            ruStoreAppUpdateManager.registerListener(installStateListener)
                        }
                    }
                }
            }
    }

    /**
     * No request code counts as a flexible update in this implementation.
     */
    override fun isItFlexUpdateCode(requestCode: Int): Boolean {
        return false
    }

    override fun startUpdate(type: InAppUpdateTypeDomain) {
        // Removes this listener before adding it again, so a repeated startUpdate does not stack
        // it on top of an earlier registration.
        ruStoreAppUpdateManager.unregisterListener(installStateListener)
        ruStoreAppUpdateManager.registerListener(installStateListener)

        ruStoreAppUpdateManager.getAppUpdateInfo()
            .addOnSuccessListener { appUpdateInfo ->
                ruStoreAppUpdateManager.startUpdateFlow(appUpdateInfo, AppUpdateOptions.Builder().build())
            }
    }

    /**
     * Left empty, so a silent update never starts here.
     */
    override fun trySilentUpdate() {
    }

    /**
     * Resets settings only on success; a failure is logged and the callback is not told.
     */
    internal fun installUpdate() {
        ruStoreAppUpdateManager.completeUpdate(AppUpdateOptions.Builder()
            .appUpdateType(0)
            .build())
            .addOnSuccessListener {
                resetInAppUpdateLocalSettingsUseCase()
            }
            .addOnFailureListener { throwable ->
                logger.e(throwable, "logs4support::", "In-App Update Failed.")
            }
    }

    /**
     * Statuses other than 1 and 3 are ignored and leave the listener registered.
     */
    internal fun onInstallStateUpdate(state: InstallState) {
        // 1: update downloaded, 3: update failed
        when(state.installStatus) {
            1 -> {
                ruStoreAppUpdateManager.unregisterListener(installStateListener)
                callback.onUpdateDownloaded(::installUpdate)
            }
            3 -> {
                ruStoreAppUpdateManager.unregisterListener(installStateListener)
                logger.e("logs4support::", "In-App Update Failed.")
                callback.onAppUpdateFailure()
            }
        }
    }
}
