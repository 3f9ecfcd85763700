/*
 * Suspending block that finishes its activity when run in a coroutine.
 */
package ru.calvovel.android.splash

import kotlinx.coroutines.CoroutineScope

class SplashActivityHandleStartAppClosure2(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.finish()
    }
}
