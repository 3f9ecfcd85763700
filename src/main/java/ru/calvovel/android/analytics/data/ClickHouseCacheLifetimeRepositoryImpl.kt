/*
 * Supplies a lifetime in days, read from remote config.
 */
package ru.calvovel.android.analytics.data

import ru.calvovel.android.analytics.domain.ClickHouseCacheLifetimeRepository
import ru.calvovel.android.remoteconfig.RemoteConfig

class ClickHouseCacheLifetimeRepositoryImpl(
    private val remoteConfig: RemoteConfig,
) : ClickHouseCacheLifetimeRepository {

    override fun getLifetimeDays(): Long {
        // Zero and negative values fall back to the default. For example, 0 gives 7, -3 gives 7
        // and 14 gives 14.
        return remoteConfig.getLong(REMOTE_CONFIG_KEY).takeIf { it > 0 } ?: DEFAULT_LIFETIME_DAYS
    }

    companion object {
        private const val REMOTE_CONFIG_KEY = "feature_android_device139"
        private const val DEFAULT_LIFETIME_DAYS = 7L
    }
}
