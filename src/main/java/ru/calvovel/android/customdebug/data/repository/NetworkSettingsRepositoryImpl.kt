/*
 * Stores network debug settings in preferences and uses one reentrant lock for every write; reads
 * go to preferences without taking it. setStagingServerAddress first deletes all stored profiles
 * and blanks the saved sid, password and login. It writes the new address only after both of those
 * steps finish.
 */
package ru.calvovel.android.customdebug.data.repository

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import ru.calvovel.android.core.db.room.profile.ProfileDao
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository
import ru.calvovel.android.datasource.UserDetailsDataStore

internal class NetworkSettingsRepositoryImpl(
    private val preferences: BaseLTPreferences,
    private val userDetailsDataStore: UserDetailsDataStore,
    private val userDao: ProfileDao
) : NetworkSettingsRepository {

    /**
     * Taken by every setter and by the address write in setStagingServerAddress; no getter takes
     * it.
     */
    private val lock = ReentrantLock()

    /**
     * Reads null until an address has been stored.
     */
    override var catalitStagingServerAddress: String?
        get() = preferences.getString(PREF_CATALIT_DEBUG_HOST_ADDR, null)
        set(address) = lock.withLock {
            preferences.putString(PREF_CATALIT_DEBUG_HOST_ADDR, address)
        }

    /**
     * Read-only here; the only write is in setStagingServerAddress, which also clears the stored
     * credentials.
     */
    override val stagingServerAddress: String?
        get() = preferences.getString(PREF_STAGING_SERVER_ADDRESS, "")

    override var isDebugSslModeEnabled: Boolean
        get() = preferences.getBoolean(PREF_DEBUG_CERTIFICATE_PINNING, defValue = false)
        set(isEnabled) = lock.withLock {
            preferences.putBoolean(PREF_DEBUG_CERTIFICATE_PINNING, isEnabled)
        }

    override var isLongTimeoutEnabled: Boolean
        get() = preferences.getBoolean(PREF_DEBUG_ENABLE_LONG_TIMEOUT, defValue = false)
        set(isEnabled) = lock.withLock {
            preferences.putBoolean(PREF_DEBUG_ENABLE_LONG_TIMEOUT, isEnabled)
        }

    override var isResolveDnsErrorEnabled: Boolean
        get() = preferences.getBoolean(PREF_DEBUG_ENABLE_RESOLVE_DNS_ERROR, defValue = false)
        set(isEnabled) = lock.withLock {
            preferences.putBoolean(PREF_DEBUG_ENABLE_RESOLVE_DNS_ERROR, isEnabled)
        }

    override var isStagingSettingsEnabled: Boolean
        get() = preferences.getBoolean(PREF_STAGING_SETTINGS_ENABLE, defValue = false)
        set(isEnabled) = lock.withLock {
            preferences.putBoolean(PREF_STAGING_SETTINGS_ENABLE, isEnabled)
        }

    /**
     * The steps run in order, so if the profile deletion or the data store update throws, the new
     * address is not written.
     */
    override suspend fun setStagingServerAddress(address: String?) {
        userDao.deleteAll()
        // toBuilder keeps every other user detail; only sid, password and login are replaced,
        // inside one updateData transaction.
        userDetailsDataStore.userDetailsPreferences.updateData { user ->
            user.toBuilder()
                .setUserSid("")
                .setUserPassword("")
                .setUserLogin("")
                .build()
        }
        // The lock covers only this preference write, not the suspending calls above it, so it is
        // never held across a suspension.
        lock.withLock {
            preferences.putString(PREF_STAGING_SERVER_ADDRESS, address)
        }
    }

    private companion object {
        const val PREF_CATALIT_DEBUG_HOST_ADDR = "ru.calvovel.android.PREF_CATALIT_DEBUG_HOST_ADDR"

        const val PREF_STAGING_SETTINGS_ENABLE = "ru.calvovel.android.PREF_STAGING_SERVER_ENABLE"
        const val PREF_STAGING_SERVER_ADDRESS = "ru.calvovel.android.PREF_STAGING_SERVER_ADDRESS"

        const val PREF_DEBUG_CERTIFICATE_PINNING = "ru.calvovel.android.ldand_44271"
        const val PREF_DEBUG_ENABLE_RESOLVE_DNS_ERROR = "ru.calvovel.android.ldand_44188"
        const val PREF_DEBUG_ENABLE_LONG_TIMEOUT = "ru.calvovel.android.PREF_DEBUG_ENABLE_LONG_TIMEOUT"
    }
}
