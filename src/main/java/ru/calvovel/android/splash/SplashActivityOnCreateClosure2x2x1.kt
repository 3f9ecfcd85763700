/*
 * Suspending block that runs the activity's initViewModelAndAnalyticsSafe when launched in a
 * coroutine.
 */
package ru.calvovel.android.splash

import kotlinx.coroutines.CoroutineScope

class SplashActivityOnCreateClosure2x2x1(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.initViewModelAndAnalyticsSafe()
    }
}
