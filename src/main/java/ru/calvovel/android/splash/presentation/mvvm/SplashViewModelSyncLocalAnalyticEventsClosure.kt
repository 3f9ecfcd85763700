/*
 * Suspend lambda object that runs the view model's local analytic events scenario and ignores the
 * scope argument.
 */
package ru.calvovel.android.splash.presentation.mvvm

import kotlinx.coroutines.CoroutineScope

internal class SplashViewModelSyncLocalAnalyticEventsClosure(
    private val model: SplashViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.postLocalEventsScenario()
    }
}
