/*
 * Looks up a boolean remote-config flag on each call; the use case itself keeps no cached value.
 */
package ru.calvovel.android.features.talleza.domain.usecase

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsTalleZaActiveUseCase(
    private val remoteConfig: RemoteConfig,
) {
    operator fun invoke(): Boolean {
        return remoteConfig.getBoolean("feature_android_epic3072")
    }
}
