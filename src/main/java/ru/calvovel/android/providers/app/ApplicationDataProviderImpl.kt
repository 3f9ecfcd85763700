/*
 * Maps the app configuration to a fixed short app-name string by checking configuration flags in
 * turn.
 */
package ru.calvovel.android.providers.app

import ru.calvovel.android.core.di.app.AppConfigurationProvider

class ApplicationDataProviderImpl(
    private val appConfigurationProvider: AppConfigurationProvider,
) : ApplicationDataProvider {

    /**
     * The flags are checked in order, so the first true one wins: a configuration where both
     * isLitres and isListen are true yields android_read. When no flag is true, the result is
     * unknown.
     */
    override fun getApplicationName(): String {
        return when {
            appConfigurationProvider.appConfiguration.isLitres() -> ANDROID_APP_READ_NAME
            appConfigurationProvider.appConfiguration.isListen() -> ANDROID_APP_LISTEN_NAME
            appConfigurationProvider.appConfiguration.isReadFree() -> ANDROID_APP_READ_FREE_NAME
            else -> UNKNOWN
        }
    }

    companion object {
        private const val ANDROID_APP_READ_NAME = "android_read"
        private const val ANDROID_APP_LISTEN_NAME = "android_listen"
        private const val ANDROID_APP_READ_FREE_NAME = "android_read_free"
        private const val UNKNOWN = "unknown"
    }
}
