/*
 * Declares the storage contract for reader onboarding state: a state flow of the current settings
 * step, skip and shown flags, and calls that advance steps, mark draft comments shown, clear data
 * or initialize.
 */
package ru.calvovel.android.readeronboarding.domain

import kotlinx.coroutines.flow.StateFlow

interface ReaderOnboardingRepository {
    val readerSettingsOnboardingStep: StateFlow<ReaderSettingsOnboarding>
    fun isInitStepOnboardingSkipped(): Boolean
    fun isFinishStepOnboardingSkipped(): Boolean
    fun isDraftCommentsOnboardingShown(): Boolean

    fun onSkippedStepPassed(skippedStep: SkippedStep)

    fun onStepPassed(passedStep: ReaderSettingsOnboarding.ReaderSettingsOnboardingStep, isSkipped: Boolean)

    fun markDraftCommentsOnboardingShown()

    fun clearData()

    fun init()
}
