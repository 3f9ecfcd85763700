/*
 * Reports the new reader as enabled only on a debuggable build whose remote config flag
 * android_new_reader_v1 is true. On other builds the && stops before the flag is read.
 */
package ru.calvovel.android.reader.readernew.domain.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.remoteconfig.RemoteConfig

class IsNewReaderEnabledUseCase(
    private val remoteConfig: RemoteConfig,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    operator fun invoke(): Boolean {
        return appConfigurationProvider.buildType().isDebuggable()
                && remoteConfig.getBoolean("android_new_reader_v1")
    }

}
