/*
 * Reports whether the Compose homepage screen is enabled by reading a boolean remote-config flag
 * anew on each call.
 */
package ru.calvovel.android.homepage.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.remoteconfig.RemoteConfig

@StabilityInferred(parameters = 0)
class IsHomepageComposeScreenEnabledUseCase(
    private val remoteConfig: RemoteConfig,
) {

    operator fun invoke(): Boolean = remoteConfig.getBoolean("feature_android_ldand44573")
}
