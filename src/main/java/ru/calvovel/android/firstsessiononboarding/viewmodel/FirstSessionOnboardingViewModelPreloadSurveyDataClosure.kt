/*
 * Wraps the view model's survey preload scenario as a suspend lambda of CoroutineScope; the scope
 * argument is ignored.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class FirstSessionOnboardingViewModelPreloadSurveyDataClosure(
  private val model: FirstSessionOnboardingViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope): Unit {
    model.preloadSurveyInitialDataScenario.invoke()
  }
}
