/*
 * Network debug toggles; staging address is read-only and changed through a suspending setter,
 * unlike the catalit one.
 */
package ru.calvovel.android.customdebug.domain.repository

interface NetworkSettingsRepository {
    var isLongTimeoutEnabled: Boolean
    var isDebugSslModeEnabled: Boolean
    var isResolveDnsErrorEnabled: Boolean
    var isStagingSettingsEnabled: Boolean
    val stagingServerAddress: String?
    var catalitStagingServerAddress: String?

    suspend fun setStagingServerAddress(address: String?)
}
