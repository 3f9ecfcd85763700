/*
 * Reports whether the new upsell feature is switched on by reading one boolean flag from remote
 * config under a fixed key.
 */
package ru.calvovel.android.reader.upsale.domain

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsNewUpsellEnabledUseCase(
    private val remoteConfig: RemoteConfig
) {
    operator fun invoke(): Boolean = remoteConfig.getBoolean(EPIC_2903_NEW_UPSELL_KEY)

    companion object {
        private const val EPIC_2903_NEW_UPSELL_KEY = "feature_android_upsell_epic_2903"
    }
}
