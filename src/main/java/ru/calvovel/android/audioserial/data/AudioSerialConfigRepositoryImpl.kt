/*
 * Reports audio serials as enabled only when the remote config flag and the app configuration
 * check both hold. The combined answer is computed lazily on the first call and then reused for
 * the life of this instance.
 */
package ru.calvovel.android.audioserial.data

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.RemoteConfigKeys

/**
 * Implementation of AudioSerialConfigRepository
 */
class AudioSerialConfigRepositoryImpl(
    private val remoteConfig: RemoteConfig,
    private val appConfigurationProvider: AppConfigurationProvider
) : AudioSerialConfigRepository {

    /**
     * Because of && short-circuiting, the app configuration is consulted only when the remote flag
     * is true. Later flag changes are not seen.
     */
    private val enabled by lazy {
        remoteConfig.isAudioSerialEnabled && appConfigurationProvider.isLitRes()
    }
    /**
     * @return true if audio serials are enabled, false otherwise; computed once on first call.
     */
    override fun isAudioSerialEnabled(): Boolean = enabled
}

private val RemoteConfig.isAudioSerialEnabled: Boolean
    get() = getBoolean(RemoteConfigKeys.AUDIO_SERIAL_ENABLED)

private fun AppConfigurationProvider.isLitRes(): Boolean = appConfiguration.isLitres()
