/*
 * Drives Google Play in-app updates behind the InAppUpdateManager interface. Each entry point asks
 * appUpdateManager for update info and acts in its success listener, so results arrive
 * asynchronously and a failed lookup reaches no code here. A ready download is passed to the
 * callback as the installUpdate reference, an available update is reported, and an update already
 * in progress gets the install-state listener registered and may resume an immediate flow.
 * Launching any flow needs the Activity from currentActivityProvider; when it returns null the
 * flow is skipped without notice.
 */
package ru.calvovel.android.inappupdate.inappupdate

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import ru.calvovel.android.core.models.inappupdate.InAppUpdateTypeDomain
import ru.calvovel.android.inappupdate.domain.ResetInAppUpdateSettingsUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager

class InAppUpdateManagerGoogleImpl(
    private val appUpdateManager: AppUpdateManager,
    private val callback: InAppUpdateManager.Callback,
    private val logger: Logger,
    private val resetInAppUpdateLocalSettingsUseCase: ResetInAppUpdateSettingsUseCase,
    private val currentActivityProvider: CurrentActivityProvider
) : InAppUpdateManager {

    /**
     * Built once with this manager and reused, so checkForUpdate and startUpdate register the same
     * instance.
     */
    private val installStateListener = InAppUpdateInstallStateListener(this)

    override fun checkForUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            // A finished download is handed to the host regardless of the availability value.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                callback.onUpdateDownloaded(::installUpdate)
                return@addOnSuccessListener
            }
            when (appUpdateInfo.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> callback.onUpdateAvailable()
                // An update already started by the app is still pending, so install state is
                // tracked again and an interrupted immediate flow is resumed.
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    appUpdateManager.registerListener(installStateListener)
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        appUpdateManager.startUpdateFlow(
                            appUpdateInfo,
                            currentActivityProvider.provide() ?: return@addOnSuccessListener,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                                .build()
                        )
                    }
                }
            }
        }
    }

    /**
     * For example, 16301 returns true and every other code returns false.
     */
    override fun isItFlexUpdateCode(requestCode: Int): Boolean = requestCode == UPDATE_REQUEST_CODE_FLEXIBLE

    /**
     * Registers the listener before fetching info, so states from the flow launched below can
     * reach it.
     */
    override fun startUpdate(type: InAppUpdateTypeDomain) {
        appUpdateManager.registerListener(installStateListener)

        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            appUpdateManager.startUpdateFlow(
                appUpdateInfo,
                currentActivityProvider.provide() ?: return@addOnSuccessListener,
                AppUpdateOptions.newBuilder(
                    when (type) {
                        InAppUpdateTypeDomain.HARD -> AppUpdateType.IMMEDIATE
                        InAppUpdateTypeDomain.SOFT -> AppUpdateType.FLEXIBLE
                    }
                )
                    .build()
            )
        }
    }

    /**
     * Starts an immediate flow only when an update is available and that type is allowed; it
     * neither registers the listener nor calls the callback.
     */
    override fun trySilentUpdate() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    currentActivityProvider.provide() ?: return@addOnSuccessListener,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                        .build()
                )
            }
        }
    }

    /**
     * The complete listener runs on success and on failure, so local update settings are reset
     * either way.
     */
    internal fun installUpdate() {
        appUpdateManager.completeUpdate()
            .addOnCompleteListener {
                resetInAppUpdateLocalSettingsUseCase()
            }
    }

    companion object {
        private const val UPDATE_REQUEST_CODE_FLEXIBLE = 16301
    }
}
