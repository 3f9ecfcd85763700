/*
 * Builds the Google Play in-app update manager inside a Koin scope. The Play AppUpdateManager is
 * created from the Android context. The callback, logger and both settings use cases are resolved
 * from the same scope.
 */
package ru.calvovel.android.inappupdate

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import ru.calvovel.android.inappupdate.domain.InAppUpdateManager
import ru.calvovel.android.inappupdate.domain.IsNeedToAskForUpdateUseCase
import ru.calvovel.android.inappupdate.domain.ResetInAppUpdateSettingsUseCase
import ru.calvovel.android.logger.Logger

internal fun Scope.provideInAppUpdateManagerImpl(): InAppUpdateManager {
    // Each call of this function creates a new AppUpdateManager.
    val appUpdateManager = AppUpdateManagerFactory.create(androidContext())
    val callback: InAppUpdateManager.Callback = get()
    val logger: Logger = get()
    val isNeedToAskForUpdateUseCase: IsNeedToAskForUpdateUseCase = get()
    val resetInAppUpdateSettingsUseCase: ResetInAppUpdateSettingsUseCase = get()
    return InAppUpdateManagerGoogleImpl(appUpdateManager, callback, logger, isNeedToAskForUpdateUseCase, resetInAppUpdateSettingsUseCase)
}
