/*
 * Returns the repository's state flow of the current reader settings onboarding state.
 */
package ru.calvovel.android.readeronboarding.domain

class GetReaderSettingsOnboardingStepFlowUseCase(private val repository: ReaderOnboardingRepository) {
    operator fun invoke() = repository.readerSettingsOnboardingStep
}
