// Stand-in: RuStore in-app updates (ru.rustore.sdk:appupdate), which no registry serves.
// Without the RuStore app no update is known: every check answers "no update available", and
// starting or completing an update fails, so no install state is ever reported.
package ru.rustore.sdk.appupdate.manager

import ru.rustore.sdk.appupdate.listener.InstallStateUpdateListener
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.appupdate.model.UpdateAvailability
import ru.rustore.sdk.core.tasks.Task

class RuStoreAppUpdateManager internal constructor() {
    private val listeners = mutableSetOf<InstallStateUpdateListener>()

    fun getAppUpdateInfo(): Task<AppUpdateInfo> =
        Task.success(AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, 0, 0L))

    fun registerListener(listener: InstallStateUpdateListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun unregisterListener(listener: InstallStateUpdateListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, appUpdateOptions: AppUpdateOptions): Task<Int> =
        Task.failure(IllegalStateException("RuStore is not available"))

    fun completeUpdate(appUpdateOptions: AppUpdateOptions): Task<Unit> =
        Task.failure(IllegalStateException("RuStore is not available"))
}
