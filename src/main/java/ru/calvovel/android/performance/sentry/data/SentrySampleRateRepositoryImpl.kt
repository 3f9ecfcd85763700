/*
 * Saves the Sentry sample rate in LTPreferences as a Float and reads it back widened to a Double.
 */
package ru.calvovel.android.performance.sentry.data

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.performance.sentry.domain.SampleSentryRateRepository

class SentrySampleRateRepositoryImpl(private val preferences: LTPreferences) : SampleSentryRateRepository {

    /**
     * Returns null when the key is absent, so callers can tell an unsaved rate from a saved one.
     * The 0.01 is only getFloat's fallback.
     */
    override fun getSampleRate(): Double? =
        if (preferences.containsKey(SENTRY_SAMPLE_RATE)) preferences.getFloat(SENTRY_SAMPLE_RATE, 0.01F).toDouble() else null

    override fun updateSampleRate(actualRate: Double) =
        preferences.putFloat(
            SENTRY_SAMPLE_RATE,
            actualRate.toFloat()
        )

}
