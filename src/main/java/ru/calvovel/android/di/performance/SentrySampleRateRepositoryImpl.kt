/*
 * Keeps a Sentry sampling rate in preferences, in step with remote config. On construction it
 * starts a coroutine on the IO dispatcher that, on each REFRESHED state, reads a double from
 * remote config and saves it through updateSampleRate. getSampleRate reads the stored value back,
 * or null while none has been saved.
 */
package ru.calvovel.android.di.performance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.performance.sentry.domain.SampleSentryRateRepository
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.domain.models.RemoteConfigState

internal class SentrySampleRateRepositoryImpl(
    private val preferences: LTPreferences,
    private val remoteConfig: RemoteConfig,
    coroutineDispatcher: CoroutineDispatcherProvider
) : SampleSentryRateRepository {

    private val scope = CoroutineScope(coroutineDispatcher.io())

    init {
        scope.launch {
            // Store the remote sample rate each time the remote config is refreshed
            remoteConfig.state.collect { state ->
                if (state == RemoteConfigState.REFRESHED) {
                    updateSampleRate(remoteConfig.getDouble("feature_android_ldand42650"))
                }
            }
        }
    }

    override fun updateSampleRate(sampleRate: Double) {
        // The value is stored as a float, so the double loses precision: 0.1 comes back as
        // 0.10000000149011612.
        preferences.putFloat("GetSentrySampleRateUseCase.SENTRY_SAMPLE_RATE", sampleRate.toFloat())
    }

    override fun getSampleRate(): Double? {
        return if (preferences.containsKey("GetSentrySampleRateUseCase.SENTRY_SAMPLE_RATE")) {
            // The 0f default goes unused, since the key's presence was checked above.
            preferences.getFloat("GetSentrySampleRateUseCase.SENTRY_SAMPLE_RATE", 0f).toDouble()
        } else {
            null
        }
    }
}
