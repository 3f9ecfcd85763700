/*
 * Delegates clearing of stored onboarding data to the repository whenever invoked.
 */
package ru.calvovel.android.readeronboarding.domain

class ClearSettingsOnboardingDataUseCase(private val repository: ReaderOnboardingRepository) {
    operator fun invoke() = repository.clearData()
}
