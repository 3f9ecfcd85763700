/*
 * Reports whether the paper book card is enabled, reading a remote-config boolean flag anew on
 * each call.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.remoteconfig.RemoteConfig

@StabilityInferred(parameters = 0)
class IsPaperBookCardEnabledUseCase(private val remoteConfig: RemoteConfig) {
    operator fun invoke(): Boolean {
        return remoteConfig.getBoolean("feature_android_epic2807")
    }
}
