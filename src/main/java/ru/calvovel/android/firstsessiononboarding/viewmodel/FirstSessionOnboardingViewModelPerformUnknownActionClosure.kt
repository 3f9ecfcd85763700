/*
 * Implements a suspend function of a CoroutineScope, so an instance can be passed where such a
 * lambda is expected; the scope is unused and the status is read once to pick a branch.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus

/**
 * Leaves the onboarding while no screen is shown, otherwise moves on to the next screen.
 */
internal class FirstSessionOnboardingViewModelPerformUnknownActionClosure(
  private val model: FirstSessionOnboardingViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope): Unit {
    // A local copy lets the Show check smart-cast status for goToNextScreen.
    val status: FirstSessionOnboardingStatus = model.status
    if (status is FirstSessionOnboardingStatus.Init || status is FirstSessionOnboardingStatus.Cancel ||
      status is FirstSessionOnboardingStatus.Loading || status is FirstSessionOnboardingStatus.Hide)
      model.exitFromOnboarding()
    else if (status is FirstSessionOnboardingStatus.Show)
      model.goToNextScreen(status)
    else
      throw NoWhenBranchMatchedException()
  }
}
