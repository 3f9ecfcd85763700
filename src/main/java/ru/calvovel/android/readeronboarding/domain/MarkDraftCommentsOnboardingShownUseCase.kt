/*
 * Records, through the repository, that the draft comments onboarding has now been shown.
 */
package ru.calvovel.android.readeronboarding.domain

class MarkDraftCommentsOnboardingShownUseCase(private val repository: ReaderOnboardingRepository) {
    operator fun invoke() = repository.markDraftCommentsOnboardingShown()
}
