/*
 * Reports, through the repository, whether the draft comments onboarding was already shown.
 */
package ru.calvovel.android.readeronboarding.domain

class GetIsDraftCommentsOnboardingShownUseCase(private val repository: ReaderOnboardingRepository) {
    operator fun invoke() =  repository.isDraftCommentsOnboardingShown()
}
