/*
 * Suspending block that passes the start result of a finish-splash action to the activity.
 */
package ru.calvovel.android.splash

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.splash.presentation.mvvm.RequiredAction

class SplashActivityHandleActionClosure(
    private val action: RequiredAction,
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The action must be FinishSplash; any other subtype makes this cast throw
        // ClassCastException.
        val startAppResult = (action as RequiredAction.FinishSplash).startAppResult
        activity.handleStartApp(startAppResult)
    }
}
