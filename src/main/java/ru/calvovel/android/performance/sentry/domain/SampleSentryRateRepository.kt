/*
 * Abstraction over the stored Sentry sample rate, where null means no saved rate.
 */
package ru.calvovel.android.performance.sentry.domain

interface SampleSentryRateRepository {

    fun getSampleRate(): Double?

    fun updateSampleRate(actualRate: Double)

}
