/*
 * Preferences key under which the Sentry sample rate is stored.
 */
package ru.calvovel.android.performance.sentry.data

internal const val SENTRY_SAMPLE_RATE: String = "GetSentrySampleRateUseCase.SENTRY_SAMPLE_RATE"
