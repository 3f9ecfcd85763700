/*
 * Loads the remote config map for the current app flavour from a JSON file. The file is refreshed
 * over the network only when the cached copy is older than eight hours. The URL is chosen from the
 * app configuration (Listen or not) and the build type. Only Release uses the release file, and
 * every other build type uses the debug file. The downloaded source is saved through the cache
 * data source, and the map under REMOTE_KEY is then read back from that cache.
 */
package ru.calvovel.android.remoteconfig.data

import java.io.IOException
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.isNotReleaseBuildType
import ru.calvovel.android.remoteconfig.data.datasource.CacheRemoteConfigDataSource
import ru.calvovel.android.remoteconfig.data.datasource.NetworkRemoteConfigDataSource
import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigLitresRepository
import ru.calvovel.android.remoteconfig.interaction.RemoteConfigDependencyProvider

internal class RemoteConfigLitresRepositoryImpl(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val networkRemoteConfigDataSource: NetworkRemoteConfigDataSource,
    private val cacheRemoteConfigDataSource: CacheRemoteConfigDataSource,
    private val remoteConfigDependencyProvider: RemoteConfigDependencyProvider
) : RemoteConfigLitresRepository {

    companion object {
        /**
         * Top-level key in the cached JSON whose value is the config map returned to callers.
         */
        const val REMOTE_KEY = "configs_key"
        const val LITRES_DEBUG =
            "https://www.bookstore.example/remote_config/books_debug.json"
        const val LITRES_RELEASE =
            "https://www.bookstore.example/remote_config/books_release.json"
        const val LISTEN_DEBUG =
            "https://www.bookstore.example/remote_config/listen_debug.json"
        const val LISTEN_RELEASE =
            "https://www.bookstore.example/remote_config/listen_release.json"

        // 8 hours in milliseconds
        const val CACHE_TIME = 28800000
    }

    override fun clear() {
        cacheRemoteConfigDataSource.clear()
    }

    @Throws(IOException::class)
    override fun getLitresRemoteConfig(): Map<String, Any> {
        // Only BuildType.Release selects a release URL. Debug, Staging and any other build type
        // get the debug URL.
        val url = appConfigurationProvider.run {
            if (appConfiguration == AppConfiguration.Listen) {
                when (buildType()) {
                    BuildType.Release -> {
                        LISTEN_RELEASE
                    }

                    else -> {
                        LISTEN_DEBUG
                    }
                }
            } else {
                when (buildType()) {
                    BuildType.Release -> {
                        LITRES_RELEASE
                    }

                    else -> {
                        LITRES_DEBUG
                    }
                }
            }
        }
        val lastUpdateTime = cacheRemoteConfigDataSource.getLastUpdatedTime()
        // With a last-update time of 0, 0 + 28,800,000 is always in the past, so the first call
        // always hits the network. A cache written 9 hours ago (32,400,000 ms) also triggers a
        // refresh.
        if(lastUpdateTime + CACHE_TIME < System.currentTimeMillis()) {
            // A null source leaves the old cache in place. An IOException from the network
            // propagates to the caller.
            networkRemoteConfigDataSource.getBufferedSource(url)?.let {
                cacheRemoteConfigDataSource.saveFile(it)
            }
        }
        // Returns an empty map when nothing was ever downloaded, rather than reading a missing
        // file.
        if(!cacheRemoteConfigDataSource.hasFile()) {
            return emptyMap()
        }
        // The unchecked cast expects REMOTE_KEY to hold an object. A file without that key makes
        // the cast of null throw.
        return cacheRemoteConfigDataSource.getMapFromCache()[REMOTE_KEY] as Map<String, Any>
    }

    /**
     * The result depends on a preference key holding the last update time, not on hasFile().
     * hasFile() is only logged, and only in non-release builds.
     */
    override fun hasCacheFile(): Boolean {
        if (isNotReleaseBuildType()) {
            remoteConfigDependencyProvider.logDebug("HAS CACHE FILE ${cacheRemoteConfigDataSource.hasFile()}")
        }
        return LTPreferences.getInstance().containsKey("ru.calvovel.android.PREF_REMOTE_CONFIG_LAST_UPDATE")
    }
}
