/*
 * Turns on the reader inside the main activity only when three checks pass in order: a debuggable
 * build, the new reader use case, and a remote config flag of its own.
 */
package ru.calvovel.android.reader.readernew.domain.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.remoteconfig.RemoteConfig

class IsReaderInMainActivityEnabledUseCase(
    private val remoteConfig: RemoteConfig,
    private val isNewReaderEnabled: IsNewReaderEnabledUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    operator fun invoke(): Boolean {
        // The first false check stops the rest, so a non-debuggable build reads neither flag.
        return appConfigurationProvider.buildType().isDebuggable()
                && isNewReaderEnabled()
                && remoteConfig.getBoolean("feature_android_ldand44562")
    }

}
