/*
 * Thin use case that passes a new Sentry sample rate to the repository to save.
 */
package ru.calvovel.android.performance.sentry.domain

class UpdateSentrySampleRateUseCase(private val sampleRateRepository: SampleSentryRateRepository) {

    operator fun invoke(sampleRate: Double) =
        sampleRateRepository.updateSampleRate(sampleRate)

}
