/*
 * Reads the read-report storage period from remote config as an integer under a fixed key.
 */
package ru.calvovel.android.readreport.usecase

import ru.calvovel.android.remoteconfig.RemoteConfig

class GetReadReportStoragePeriodUseCase(private val remoteConfig: RemoteConfig) {
    operator fun invoke(): Int {
        return remoteConfig.getInt("feature_android_rx4021")
    }
}
