package ru.calvovel.android.remoteconfig.domain.repository

import java.io.IOException

/**
 * Interface to define the contract for litres remote config
 */
interface RemoteConfigLitresRepository {

    /**
     * Fetch litres remote config params
     *
     * @return map with remote config properties
     */
    @Throws(IOException::class)
    fun getLitresRemoteConfig(): Map<String, Any>

    /**
     * Check is litres remote config cache file exists
     *
     * @return true if exists
     */
    fun hasCacheFile(): Boolean

    /**
     * Clear litres remote config
     */
    fun clear()

}
