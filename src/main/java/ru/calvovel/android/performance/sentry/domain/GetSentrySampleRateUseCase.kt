package ru.calvovel.android.performance.sentry.domain

class GetSentrySampleRateUseCase(
    private val sampleRateRepository: SampleSentryRateRepository,
) {
    /**
     * Read once and cached, so a rate updated later only takes effect in a new instance or
     * process. The lazy value is not synchronized.
     */
    private val local_sample_rate: Number by lazy(LazyThreadSafetyMode.NONE) {
        sampleRateRepository.getSampleRate() ?: BuildConfig.SENTRY_SAMPLE_RATE
    }

    val localSampleRate: Double
        // The repository widens a stored Float (0.01f reads as 0.00999...), so the value is read
        // back through its Float text to restore the decimal that was saved.
        get() = local_sample_rate.toFloat().toString().toDouble()

    /**
     * Rates from 0.01 to 1.0 inclusive enable sampling; 0.005 or 1.5 disable it.
     */
    operator fun invoke(): SentrySampleResult =
        if (localSampleRate in SENTRY_DEFAULT_SAMPLE_RATE..SENTRY_MAX_SAMPLE_RATE)
            SentrySampleResult.Enabled(localSampleRate)
        else
            SentrySampleResult.Disabled

    sealed class SentrySampleResult {
        data class Enabled(val sampleRate: Double) : SentrySampleResult()

        data object Disabled : SentrySampleResult()
    }

    private companion object {
        private const val SENTRY_MAX_SAMPLE_RATE = 1.0

        private const val SENTRY_DEFAULT_SAMPLE_RATE = 0.01
    }
}
