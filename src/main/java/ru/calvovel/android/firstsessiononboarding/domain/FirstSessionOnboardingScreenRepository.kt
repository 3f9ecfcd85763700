/*
 * Declares the contract for loading first-session onboarding screens and exposing their status as
 * observable state.
 */
package ru.calvovel.android.firstsessiononboarding.domain

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingReasonToCancel
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus

interface FirstSessionOnboardingScreenRepository {

    val status: StateFlow<FirstSessionOnboardingStatus>

    /**
     * Suspends while the screens load and returns the resulting status.
     */
    suspend fun getOnboardingsScreens(): FirstSessionOnboardingStatus

    fun setOnboardingToInitState()

    fun cancelOnboarding(reason: FirstSessionOnboardingReasonToCancel)
}
