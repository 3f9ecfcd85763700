/*
 * Keeps a local flag saying whether the old bonus program banner was closed, and reads the
 * banner's remote setting from remote config. setBannerClosed and resetToDefault write true and
 * false under one key, and bannerClosed reads that key back as false when nothing is stored.
 */
package ru.calvovel.android.oldbonus.data

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.oldbonus.domain.model.OldBonusProgramAlertRemoteValue
import ru.calvovel.android.oldbonus.domain.repository.OldBonusProgramBannerRepository
import ru.calvovel.android.remoteconfig.RemoteConfig

class OldBonusProgramBannerRepositoryImpl(
    private val preferences: LTPreferences,
    private val remoteConfig: RemoteConfig
) : OldBonusProgramBannerRepository {
    override val bannerClosed: Boolean
        get() = preferences.getBoolean(BANNER_CLOSED_KEY, false)

    /**
     * Read again from remote config on every access, so each call reflects the latest fetched
     * value.
     */
    override val fromRemote: OldBonusProgramAlertRemoteValue
        get() = OldBonusProgramAlertRemoteValue.from(remoteConfig.getString("old_bonus_program_alert"))

    override fun setBannerClosed() {
        preferences.putBoolean(BANNER_CLOSED_KEY, true)
    }

    override fun resetToDefault() {
        preferences.putBoolean(BANNER_CLOSED_KEY, false)
    }

    companion object {
        /**
         * Built from the class name, so renaming or moving the class changes the key and earlier
         * stored flags are no longer found.
         */
        @JvmField
        val BANNER_CLOSED_KEY = OldBonusProgramBannerRepositoryImpl::class.java.name + "_BANNER_CLOSED_KEY"
    }
}
